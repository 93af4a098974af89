/*
 * Holds topic text plus two attachment strings as separate fields rather than a list, so a third
 * attachment would need a new field and accessors; every value is stored as given and stays null
 * until set.
 */
package com.cyletor.agr.model;

public class TopicModel {
    private String topicContent;
    private String attachment1;
    private String attachment2;

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public String getAttachment1() {
        return attachment1;
    }

    public void setAttachment1(String attachment1) {
        this.attachment1 = attachment1;
    }

    public String getAttachment2() {
        return attachment2;
    }

    public void setAttachment2(String attachment2) {
        this.attachment2 = attachment2;
    }
}
