/*
 * Stand-in for the camera view's button click listener.
 */
package com.myyy.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
