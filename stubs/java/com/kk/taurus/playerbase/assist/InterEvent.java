/*
 * Stand-in for PlayerBase's request event codes: what a cover asks the player to do (the app's
 * handlers see -66001, a pause the user asked for). OnVideoViewEventHandler carries them out.
 */
package com.kk.taurus.playerbase.assist;

public interface InterEvent {
    int CODE_REQUEST_PAUSE = -66001;
    int CODE_REQUEST_RESUME = -66003;
    /** Bundle: EventKey.INT_DATA = the position in ms. */
    int CODE_REQUEST_SEEK = -66005;
    int CODE_REQUEST_STOP = -66007;
    /** Plays the current source again from the start. */
    int CODE_REQUEST_REPLAY = -66009;
    /** Plays the current source again; bundle EventKey.INT_DATA = the position in ms to go on from. */
    int CODE_REQUEST_RETRY = -66011;
}
