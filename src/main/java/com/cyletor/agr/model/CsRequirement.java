/*
 * One condition of a control strategy, kept as seven String fields with getters, setters and a
 * toString. Nothing here parses or checks these fields, so numeric-looking values such as val1,
 * val2 and sort stay text.
 */
package com.cyletor.agr.model;

public class CsRequirement {

    /**
     * envType : 1
     * chkType : 0
     * valType : 1
     * val1 : 1
     * val2 : 1
     * sort : 1
     * ConsoleId : 1
     */

    private String envType;
    private String chkType;
    private String valType;
    private String val1;
    private String val2;
    private String sort;
    /**
     * Unlike the other fields, this one starts with a capital letter, matching the "ConsoleId" key
     * in the sample. The accessors are named getConsoleId and setConsoleId, and the setter can
     * assign without this. because its parameter differs from the field in case.
     */
    private String ConsoleId;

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

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getConsoleId() {
        return ConsoleId;
    }

    public void setConsoleId(String consoleId) {
        ConsoleId = consoleId;
    }

    @Override
    public String toString() {
        return "CsRequirement{" +
                "envType='" + envType + '\'' +
                ", chkType='" + chkType + '\'' +
                ", valType='" + valType + '\'' +
                ", val1='" + val1 + '\'' +
                ", val2='" + val2 + '\'' +
                ", sort='" + sort + '\'' +
                ", ConsoleId='" + ConsoleId + '\'' +
                '}';
    }
}
