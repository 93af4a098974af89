/*
 * Stand-in for PlayerBase's OnErrorEventListener: playback errors.
 */
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public interface OnErrorEventListener {

    /** Bundle: INT_ARG1 = MediaPlayer "what", INT_ARG2 = "extra" (absent for data provider errors). */
    int ERROR_EVENT_COMMON = -88011;

    void onErrorEvent(int eventCode, Bundle bundle);
}
