/*
 * Stand-in for the camera cloud SDK's EZConstants: video levels and the player's message codes.
 */
package com.videogo.openapi;

public class EZConstants {

    public enum EZVideoLevel {
        VIDEO_LEVEL_FLUNET(0),
        VIDEO_LEVEL_BALANCED(1),
        VIDEO_LEVEL_HD(2);

        private final int videoLevel;

        EZVideoLevel(int videoLevel) {
            this.videoLevel = videoLevel;
        }

        public int getVideoLevel() {
            return videoLevel;
        }
    }

    /** Message "what" codes EZPlayer sends to its handler. */
    public static class EZRealPlayConstants {
        /** Live play started (the stand-in never sends it). */
        public static final int MSG_REALPLAY_PLAY_SUCCESS = 102;
        /** Live play failed; obj = the reason (String). */
        public static final int MSG_REALPLAY_PLAY_FAIL = 103;
    }
}
