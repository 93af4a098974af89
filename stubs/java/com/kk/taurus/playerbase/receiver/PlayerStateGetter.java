/*
 * Stand-in for PlayerBase's PlayerStateGetter: lets a receiver read the state of the player its group is attached to.
 */
package com.kk.taurus.playerbase.receiver;

public interface PlayerStateGetter {
    /** One of IPlayer.STATE_*. */
    int getState();

    int getCurrentPosition();

    int getDuration();

    int getBufferPercentage();
}
