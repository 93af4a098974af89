/*
 * Holds a run time and five valve settings as ints. All of them default to 0 until set, and the
 * class adds no toString, so printing an instance gives Object's default text.
 */
package com.cyletor.agr.model;

public class GroupSetsBean {

    /**
     * Unit is not fixed by this class. A value of 0 cannot be told apart from an unset field.
     */
    private int runTime;
    /**
     * Each valve setting is an independent int. Nothing limits the range or ties the valves to
     * runTime.
     */
    private int oneValve;
    private int twoValve;
    private int threeValve;
    private int fourValve;
    private int fivesValve;

    public int getRunTime() {
        return runTime;
    }

    public void setRunTime(int runTime) {
        this.runTime = runTime;
    }

    public int getOneValve() {
        return oneValve;
    }

    public void setOneValve(int oneValve) {
        this.oneValve = oneValve;
    }

    public int getTwoValve() {
        return twoValve;
    }

    public void setTwoValve(int twoValve) {
        this.twoValve = twoValve;
    }

    public int getThreeValve() {
        return threeValve;
    }

    public void setThreeValve(int threeValve) {
        this.threeValve = threeValve;
    }

    public int getFourValve() {
        return fourValve;
    }

    public void setFourValve(int fourValve) {
        this.fourValve = fourValve;
    }

    public int getFivesValve() {
        return fivesValve;
    }

    public void setFivesValve(int fivesValve) {
        this.fivesValve = fivesValve;
    }
}
