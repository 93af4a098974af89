/*
 * Carries one record as six strings plus two string lists, read and written through plain getters
 * and setters with no logic of their own.
 */
package com.cyletor.agr.model;

import java.util.List;

public class RecordDTO {

    /**
     * The fields keep their capitalised names, so each accessor pair, such as getType and setType,
     * maps to a field whose first letter is upper case.
     */
    private String Type;
    private String Desc;
    private String UserName;
    private String Site;
    private String Recommend;
    private String DateNow;
    /**
     * The list setters store the caller's list itself, so later changes to that list show through
     * the getters.
     */
    private List<String> degree;
    private List<String> control;

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getRecommend() {
        return Recommend;
    }

    public void setRecommend(String Recommend) {
        this.Recommend = Recommend;
    }

    public String getSite() {
        return Site;
    }

    public void setSite(String Site) {
        this.Site = Site;
    }

    public String getDateNow() {
        return DateNow;
    }

    public void setDateNow(String DateNow) {
        this.DateNow = DateNow;
    }

    public List<String> getDegree() {
        return degree;
    }

    public void setDegree(List<String> degree) {
        this.degree = degree;
    }

    public List<String> getControl() {
        return control;
    }

    public void setControl(List<String> control) {
        this.control = control;
    }

    @Override
    public String toString() {
        // Leaves out degree and control and prints Site without quotes, so Site set to x shows as
        // Site=x while the other strings appear quoted.
        return "RecordDTO{" +
                "Type='" + Type + '\'' +
                ", Desc='" + Desc + '\'' +
                ", UserName='" + UserName + '\'' +
                ", Site=" + Site +
                ", Recommend='" + Recommend + '\'' +
                ", DateNow='" + DateNow + '\'' +
                '}';
    }
}
