/*
 * Wraps a single int j1 behind a getter and setter; it is 0 until set.
 */
package com.cyletor.agr.model;

public class TripartiteDataModel {
    private int j1;

    public int getJ1() {
        return j1;
    }

    public void setJ1(int j1) {
        this.j1 = j1;
    }
}
