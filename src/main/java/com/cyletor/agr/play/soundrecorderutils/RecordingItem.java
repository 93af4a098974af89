package com.cyletor.agr.play.soundrecorderutils;

import java.io.Serializable;

/**
 * One voice recording: its file (a local path or a URL) and its length in milliseconds.
 */
public class RecordingItem implements Serializable {
    private String filePath;
    private int length;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
