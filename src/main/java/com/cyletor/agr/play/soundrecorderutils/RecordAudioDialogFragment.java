package com.cyletor.agr.play.soundrecorderutils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.TextView;

import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.util.T;

import java.io.File;

/**
 * Records a voice note into the cache dir. When the user stops, the file path and the length (ms)
 * are saved in the preferences "sp_name_audio" ("audio_path", "elpased") and the cancel listener
 * is told, which dismisses the dialog and reads them. Closing without stopping keeps nothing.
 */
public class RecordAudioDialogFragment extends DialogFragment {

    public interface OnAudioCancelListener {
        void onCancel();
    }

    private static final String SP_NAME = "sp_name_audio";
    private static final String DIR = "record";

    private OnAudioCancelListener mListener;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    private Chronometer mChronometer;
    private TextView mRecordBtn;
    private TextView mHint;

    public static RecordAudioDialogFragment newInstance() {
        return new RecordAudioDialogFragment();
    }

    public void setOnCancelListener(OnAudioCancelListener listener) {
        mListener = listener;
    }

    /** Deletes the recordings in the cache dir and forgets the last one. */
    public static void clearCache(Activity activity) {
        File[] files = new File(activity.getCacheDir(), DIR).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString("audio_path", "").putLong("elpased", 0).apply();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_audio, container, false);
        mChronometer = view.findViewById(R.id.record_audio_chronometer);
        mRecordBtn = view.findViewById(R.id.record_audio_btn);
        mHint = view.findViewById(R.id.record_audio_hint);
        mRecordBtn.setText("开始录音");
        mHint.setText("点击开始录音");
        mRecordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecorder == null) {
                    startRecording();
                } else {
                    stopRecording();
                }
            }
        });
        view.findViewById(R.id.record_audio_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                discard();
                cancel();
            }
        });
        return view;
    }

    private void startRecording() {
        File dir = new File(getActivity().getCacheDir(), DIR);
        dir.mkdirs();
        mFile = new File(dir, "record_" + System.currentTimeMillis() + ".m4a");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            KLog.e("record failed " + e.getMessage());
            mRecorder.release();
            mRecorder = null;
            T.showShort(getActivity(), "录音失败");
            return;
        }
        mStartTime = SystemClock.elapsedRealtime();
        mChronometer.setBase(mStartTime);
        mChronometer.start();
        mRecordBtn.setText("停止录音");
        mHint.setText("正在录音…");
    }

    private void stopRecording() {
        long elapsed = SystemClock.elapsedRealtime() - mStartTime;
        mChronometer.stop();
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            KLog.e("record stop failed " + e.getMessage());
            mRecorder.release();
            mRecorder = null;
            mFile.delete();
            mRecordBtn.setText("开始录音");
            mHint.setText("点击开始录音");
            T.showShort(getActivity(), "录音失败");
            return;
        }
        mRecorder.release();
        mRecorder = null;
        SharedPreferences sp = getActivity().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().putString("audio_path", mFile.getAbsolutePath()).putLong("elpased", elapsed).apply();
        cancel();
    }

    /** Stops a recording in progress and deletes its file. */
    private void discard() {
        if (mRecorder == null) {
            return;
        }
        mChronometer.stop();
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            KLog.e("record stop failed " + e.getMessage());
        }
        mRecorder.release();
        mRecorder = null;
        mFile.delete();
    }

    private void cancel() {
        if (mListener != null) {
            mListener.onCancel();
        } else {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        discard();
        super.onDismiss(dialog);
    }
}
