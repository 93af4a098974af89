package com.cyletor.agr.play.soundrecorderutils;

import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.util.T;

import java.util.Locale;

/**
 * Plays one voice recording (a local file or a URL) with play/pause and a seek bar.
 */
public class PlaybackDialogFragment extends DialogFragment {

    private static final String ARG_ITEM = "recording_item";

    private RecordingItem mItem;
    private MediaPlayer mPlayer;
    private boolean mPrepared;
    private ImageView mPlayBtn;
    private SeekBar mSeekBar;
    private TextView mCurrent;
    private TextView mLength;
    private final Handler mHandler = new Handler();

    public static PlaybackDialogFragment newInstance(RecordingItem item) {
        PlaybackDialogFragment fragment = new PlaybackDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_ITEM, item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        mItem = (RecordingItem) getArguments().getSerializable(ARG_ITEM);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media_playback, container, false);
        mPlayBtn = view.findViewById(R.id.playback_play);
        mSeekBar = view.findViewById(R.id.playback_seekbar);
        mCurrent = view.findViewById(R.id.playback_current_time);
        mLength = view.findViewById(R.id.playback_length);
        mLength.setText(formatTime(mItem != null ? mItem.getLength() : 0));
        mCurrent.setText(formatTime(0));
        mPlayBtn.setImageResource(android.R.drawable.ic_media_play);
        mPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer == null) {
                    startPlaying();
                } else if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    mPlayBtn.setImageResource(android.R.drawable.ic_media_play);
                } else if (mPrepared) {
                    mPlayer.start();
                    mPlayBtn.setImageResource(android.R.drawable.ic_media_pause);
                    mHandler.post(mProgress);
                }
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mPlayer != null && mPrepared) {
                    mPlayer.seekTo(progress);
                    mCurrent.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        startPlaying();
        return view;
    }

    private void startPlaying() {
        if (mItem == null || mItem.getFilePath() == null || mItem.getFilePath().isEmpty()) {
            T.showShort(getActivity(), "没有可播放的录音");
            return;
        }
        mPlayer = new MediaPlayer();
        mPrepared = false;
        try {
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setDataSource(mItem.getFilePath());
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mPrepared = true;
                    int duration = mp.getDuration() > 0 ? mp.getDuration() : mItem.getLength();
                    mSeekBar.setMax(duration);
                    mLength.setText(formatTime(duration));
                    mp.start();
                    mPlayBtn.setImageResource(android.R.drawable.ic_media_pause);
                    mHandler.post(mProgress);
                }
            });
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlaying();
                    mSeekBar.setProgress(mSeekBar.getMax());
                }
            });
            mPlayer.prepareAsync();
        } catch (Exception e) {
            KLog.e("playback failed " + e.getMessage());
            T.showShort(getActivity(), "播放失败");
            stopPlaying();
        }
    }

    private void stopPlaying() {
        mHandler.removeCallbacks(mProgress);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
        if (mPlayBtn != null) {
            mPlayBtn.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            if (mPlayer == null || !mPrepared) {
                return;
            }
            int position = mPlayer.getCurrentPosition();
            mSeekBar.setProgress(position);
            mCurrent.setText(formatTime(position));
            if (mPlayer.isPlaying()) {
                mHandler.postDelayed(this, 500);
            }
        }
    };

    private static String formatTime(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        stopPlaying();
        super.onDismiss(dialog);
    }
}
