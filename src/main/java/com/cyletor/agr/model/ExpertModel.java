/*
 * Describes one expert record, with an id, a name, a research direction, an introduction, a state,
 * an onlineGuIdance flag, a photo string and an int ghouseIds, all exposed through getters and
 * setters.
 */
package com.cyletor.agr.model;

public class ExpertModel {

    /**
     * id is a String here, unlike the int id in EnvironmentBean.
     */
    private String id;
    private String expertName;
    private String researchDirection;
    private String briefIntroduction;
    private String state;
    /**
     * A boxed Boolean, so it can be null when unset. Unboxing it in a condition such as if
     * (getOnlineGuIdance()) then throws a NullPointerException.
     */
    private Boolean onlineGuIdance;
    /**
     * A primitive int, so it reads 0 until set and cannot express absence.
     */
    private int ghouseIds;
    private String photo;

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getResearchDirection() {
        return researchDirection;
    }

    public void setResearchDirection(String researchDirection) {
        this.researchDirection = researchDirection;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Boolean getOnlineGuIdance() {
        return onlineGuIdance;
    }

    public void setOnlineGuIdance(Boolean onlineGuIdance) {
        this.onlineGuIdance = onlineGuIdance;
    }

    public int getGhouseIds() {
        return ghouseIds;
    }

    public void setGhouseIds(int ghouseIds) {
        this.ghouseIds = ghouseIds;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Quotes the string fields but not onlineGuIdance or ghouseIds, so a null flag prints as null
     * without quotes.
     */
    @Override
    public String toString() {
        return "ExpertModel{" +
                "id='" + id + '\'' +
                ", expertName='" + expertName + '\'' +
                ", researchDirection='" + researchDirection + '\'' +
                ", briefIntroduction='" + briefIntroduction + '\'' +
                ", state='" + state + '\'' +
                ", onlineGuIdance=" + onlineGuIdance +
                ", ghouseIds=" + ghouseIds +
                ", photo='" + photo + '\'' +
                '}';
    }
}
