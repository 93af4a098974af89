/*
 * Stand-in for PlayerBase's OnVideoViewEventHandler: carries out the requests covers send
 * (InterEvent codes) on the video view. The app's subclasses call super, then handle their own codes.
 */
package com.kk.taurus.playerbase.assist;

import android.os.Bundle;

import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.widget.BaseVideoView;

public class OnVideoViewEventHandler {

    public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
        switch (eventCode) {
            case InterEvent.CODE_REQUEST_PAUSE:
                assist.pause();
                break;
            case InterEvent.CODE_REQUEST_RESUME:
                assist.resume();
                break;
            case InterEvent.CODE_REQUEST_SEEK:
                if (bundle != null) {
                    assist.seekTo(bundle.getInt(EventKey.INT_DATA));
                }
                break;
            case InterEvent.CODE_REQUEST_STOP:
                assist.stop();
                break;
            case InterEvent.CODE_REQUEST_REPLAY:
                assist.rePlay(0);
                break;
            case InterEvent.CODE_REQUEST_RETRY:
                assist.rePlay(bundle != null ? bundle.getInt(EventKey.INT_DATA) : 0);
                break;
        }
    }
}
