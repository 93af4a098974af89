/*
 * An immutable point for boundary drawing. The fields are private and only have getters, so
 * changing a point means replacing the DrawLatLng.
 */
package com.cyletor.agr.amap.bean;

import com.amap.api.maps.model.LatLng;

/** 画地块边界时的一个点：bigCircle 为顶点（大圆），否则为两顶点间的中点（小圆） */
public class DrawLatLng {

    private LatLng latLng;
    private boolean bigCircle;

    public DrawLatLng(LatLng latLng, boolean bigCircle) {
        this.latLng = latLng;
        this.bigCircle = bigCircle;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public boolean getBigCircle() {
        return bigCircle;
    }
}
