/*
 * Keeps the caller's point list by reference, not a copy. landIndex ties this boundary back to its
 * row in the land list.
 */
package com.cyletor.agr.amap.bean;

import java.util.ArrayList;

/** 一块已保存地块的边界点，landIndex 为它在地块列表中的位置 */
public class PolygonList {

    private ArrayList<DrawLatLng> myDLList;
    private int landIndex;

    public PolygonList(ArrayList<DrawLatLng> myDLList, int landIndex) {
        this.myDLList = myDLList;
        this.landIndex = landIndex;
    }

    public ArrayList<DrawLatLng> getMyDLList() {
        return myDLList;
    }

    public int getLandIndex() {
        return landIndex;
    }
}
