/*
 * Holds one encyclopedia entry: text content, title, image link, disease name, type, company id,
 * source, several text sections and three untyped Object fields. Every field is read and written
 * through plain accessors with no validation. toString prints all sixteen fields for logging.
 */
package com.cyletor.agr.model;

public class EncyclopediaBean {

    /**
     * Primitive ints default to 0, so an entry whose id, type or companyId was never set reads as
     * 0 rather than null.
     */
    private int id;
    private String content;
    private String title;
    private String imageUrl;
    private String diseasesName;
    /**
     * A plain int with no range check, so any value the caller sets is kept as is.
     */
    private int type;
    private int companyId;
    private String source;
    private String conditions;
    private String biology;
    private String chemica;
    private String physics;
    private String agriculture;
    /**
     * Declared as Object, so these three can hold any value; readers must check the runtime type
     * before casting.
     */
    private Object cropNames;
    private Object location;
    private Object cropIds;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDiseasesName() {
        return diseasesName;
    }

    public void setDiseasesName(String diseasesName) {
        this.diseasesName = diseasesName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public String getBiology() {
        return biology;
    }

    public void setBiology(String biology) {
        this.biology = biology;
    }

    public String getChemica() {
        return chemica;
    }

    public void setChemica(String chemica) {
        this.chemica = chemica;
    }

    public String getPhysics() {
        return physics;
    }

    public void setPhysics(String physics) {
        this.physics = physics;
    }

    public String getAgriculture() {
        return agriculture;
    }

    public void setAgriculture(String agriculture) {
        this.agriculture = agriculture;
    }

    /**
     * Returns the stored reference unchanged; its concrete type depends on what was set.
     */
    public Object getCropNames() {
        return cropNames;
    }

    public void setCropNames(Object cropNames) {
        this.cropNames = cropNames;
    }

    public Object getLocation() {
        return location;
    }

    public void setLocation(Object location) {
        this.location = location;
    }

    public Object getCropIds() {
        return cropIds;
    }

    public void setCropIds(Object cropIds) {
        this.cropIds = cropIds;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null prints as null inside them; the
        // Object fields print through their own toString without quotes.
        return "EncyclopediaBean{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", diseasesName='" + diseasesName + '\'' +
                ", type=" + type +
                ", companyId=" + companyId +
                ", source='" + source + '\'' +
                ", conditions='" + conditions + '\'' +
                ", biology='" + biology + '\'' +
                ", chemica='" + chemica + '\'' +
                ", physics='" + physics + '\'' +
                ", agriculture='" + agriculture + '\'' +
                ", cropNames=" + cropNames +
                ", location=" + location +
                ", cropIds=" + cropIds +
                '}';
    }
}
