/*
 * Holds a performanceLevel label with an int minGrade and maxGrade; nothing checks that minGrade
 * is at most maxGrade, so a range such as 90 to 80 is stored as given.
 */
package com.cyletor.agr.model;

public class PerformanceModel {
    private String performanceLevel;
    private int minGrade;
    private int maxGrade;

    public String getPerformanceLevel() {
        return performanceLevel;
    }

    public void setPerformanceLevel(String performanceLevel) {
        this.performanceLevel = performanceLevel;
    }

    public int getMinGrade() {
        return minGrade;
    }

    public void setMinGrade(int minGrade) {
        this.minGrade = minGrade;
    }

    public int getMaxGrade() {
        return maxGrade;
    }

    public void setMaxGrade(int maxGrade) {
        this.maxGrade = maxGrade;
    }
}
