/*
 * Wraps a list of RecommendVideosModel under the field data; the list stays null until setData is
 * called, and toString prints it using the list's own toString.
 */
package com.cyletor.agr.model;

import java.util.List;

public class VideoListModel {
    private List<RecommendVideosModel> data;

    public List<RecommendVideosModel> getData() {
        return data;
    }

    public void setData(List<RecommendVideosModel> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "VideoListModel{" +
                "data=" + data +
                '}';
    }
}
