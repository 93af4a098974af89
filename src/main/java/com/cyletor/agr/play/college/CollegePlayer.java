package com.cyletor.agr.play.college;

import com.cyletor.agr.play.home.AssistPlayer;

/**
 * The college video list's own shared player, apart from the home one so the two lists do not
 * take the player from each other.
 */
public class CollegePlayer extends AssistPlayer {

    private static CollegePlayer instance;

    private CollegePlayer() {
    }

    public static CollegePlayer get() {
        if (instance == null) {
            instance = new CollegePlayer();
        }
        return instance;
    }
}
