/*
 * Replacement for NotchScreenTool INotchScreen: the callback and the result it gets.
 */
package com.smarx.notchlib;

public interface INotchScreen {

    interface NotchScreenCallback {
        void onResult(NotchScreenInfo notchScreenInfo);
    }

    class NotchScreenInfo {
        public boolean hasNotch;
    }
}
