/*
 * Describes one triggering condition as an environment type and name, a value type, an optional
 * check type and two text values, plus Integer min and max bounds and an on/off flag, in a mutable
 * bean whose only constructor sets type, name, value type and bounds.
 */
package com.cyletor.agr.model;

public class TriggeringConditions {
    /**
     * envType : 1
     * envName : 温度
     * chkType :
     * valType : 1
     * val1 :
     * val2 :
     */
	private boolean isOpen;
    private String envType;
    private String envName;
    private String chkType;
    private String valType;
    private String val1;
    private String val2;

    /**
     * Boxed Integers, so either bound can be null, and comparing a reading against them needs a
     * null check before unboxing.
     */
    private Integer max;
    private Integer min;


    /**
     * Backed by isOpen, which defaults to false. setOpen and isOpen give the bean property the
     * name open.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * The only constructor, and min comes before max in its arguments. new
     * TriggeringConditions("1", name, "1", 10, 30) stores min 10 and max 30, while chkType, val1
     * and val2 stay null and isOpen stays false.
     */
    public TriggeringConditions(String envType, String envName, String valType, Integer min, Integer max) {
        this.envType=envType;
        this.envName=envName;
        this.valType=valType;
        this.max=max;
        this.min=min;
    }

    public String getEnvType() {
        return envType;
    }

    public void setEnvType(String envType) {
        this.envType = envType;
    }

    public String getChkType() {
        return chkType;
    }

    public void setChkType(String chkType) {
        this.chkType = chkType;
    }

    public String getValType() {
        return valType;
    }

    public void setValType(String valType) {
        this.valType = valType;
    }

    public String getVal1() {
        return val1;
    }

    public void setVal1(String val1) {
        this.val1 = val1;
    }

    public String getVal2() {
        return val2;
    }

    public void setVal2(String val2) {
        this.val2 = val2;
    }

    public String getEnvName() {
        return envName;
    }

    public void setEnvName(String envName) {
        this.envName = envName;
    }

    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    @Override
    public String toString() {
        // Lists the six String fields and isOpen, but not min or max.
        return "TriggeringConditions{" +
                "envType='" + envType + '\'' +
                ", envName='" + envName + '\'' +
                ", chkType='" + chkType + '\'' +
                ", valType='" + valType + '\'' +
                ", val1='" + val1 + '\'' +
                ", val2='" + val2 + '\'' +
                ", isOpen=" + isOpen +
                '}';
    }
}
