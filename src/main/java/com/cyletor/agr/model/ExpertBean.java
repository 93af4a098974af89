/*
 * Mutable model of an expert with six text fields and plain getters and setters. Nothing is
 * validated, so any field may stay null.
 */
package com.cyletor.agr.model;

public class ExpertBean {
    private String id;
    private String expertName;
    private String content;
    private String cropNames;
    private String imageUrl;
    /**
     * The score is text, not a number, so callers that sort or compare by it must parse it and
     * handle null or non-numeric values themselves.
     */
    private String score;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCropNames() {
        return cropNames;
    }

    public void setCropNames(String cropNames) {
        this.cropNames = cropNames;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
