/*
 * Pairs a URI with an integer fileType. An unset fileType reads as 0 and an unset uri as null.
 */
package com.cyletor.agr.model;

public class ExpertFilesBean {
    private int fileType;
    private String uri;

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
