/*
 * Holds one IsOnline boolean, false by default, which is read through isIsOnline and written
 * through setIsOnline.
 */
package com.cyletor.agr.model;

public class BasetripartiteGoBarkModel {
    private boolean IsOnline;

    public boolean isIsOnline() {
        return IsOnline;
    }

    public void setIsOnline(boolean isOnline) {
        IsOnline = isOnline;
    }
}
