/*
 * Groups device records by category, pairing an int count with a List of DevicesParticularsModel
 * for each category, such as reController, reSensorDevice, reSmartgateInfos and reGprsDevice.
 * Counts and lists are independent fields. No setter derives a count from its list or checks that
 * they match, so whatever fills this object decides whether they agree. toString builds a
 * single-line text of the counts and lists.
 */
package com.cyletor.agr.model;

import java.util.List;

public class DevicesAllListModel {

    /**
     * Counts default to 0 and lists to null until set, so a reader that sees a count of 0 may
     * still find a null list and must guard before iterating.
     */
    private int reControllerEntitySize;
    private int reNbiotDeviceEntitySize;
    private int reSensorDeviceSize;

    private int reSmartgateInfosSize;
    /**
     * Each list field stores the reference it is given; the setters do not copy, so later adds or
     * removes on the caller's list change what this object returns.
     */
    private List<DevicesParticularsModel> reSmartgateInfosList;

    //用通风控制的网关
    private int reVentilationEntitySize;
    /**
     * The matching count reVentilationEntitySize is kept by hand; setReVentilationEntityList
     * leaves it at whatever value was last set.
     */
    private List<DevicesParticularsModel> reVentilationEntityList;

    private int reNGControllerEntitySize;
    private List<DevicesParticularsModel> reNGControllerEntityList;

    private List<DevicesParticularsModel> reNbiotDeviceEntityList;
    private List<DevicesParticularsModel> reSensorDeviceList;
    private List<DevicesParticularsModel> reControllerEntityList;

    //监测
    private int reMonitorDeviceEntitySize;
    private List<DevicesParticularsModel> reMonitorDeviceEntityList;

    //GPRS/4G
    private int reGprsDeviceEntitySize;
    private List<DevicesParticularsModel> reGprsDeviceEntityList;

    public int getReNGControllerEntitySize() {
        return reNGControllerEntitySize;
    }

    public void setReNGControllerEntitySize(int reNGControllerEntitySize) {
        this.reNGControllerEntitySize = reNGControllerEntitySize;
    }

    /**
     * Returns the stored list itself, so a caller can change this object's contents through it,
     * and a null list comes back as null.
     */
    public List<DevicesParticularsModel> getReNGControllerEntityList() {
        return reNGControllerEntityList;
    }

    public void setReNGControllerEntityList(List<DevicesParticularsModel> reNGControllerEntityList) {
        this.reNGControllerEntityList = reNGControllerEntityList;
    }

    public int getReMonitorDeviceEntitySize() {
        return reMonitorDeviceEntitySize;
    }

    public void setReMonitorDeviceEntitySize(int reMonitorDeviceEntitySize) {
        this.reMonitorDeviceEntitySize = reMonitorDeviceEntitySize;
    }

    public List<DevicesParticularsModel> getReMonitorDeviceEntityList() {
        return reMonitorDeviceEntityList;
    }

    public void setReMonitorDeviceEntityList(List<DevicesParticularsModel> reMonitorDeviceEntityList) {
        this.reMonitorDeviceEntityList = reMonitorDeviceEntityList;
    }

    public List<DevicesParticularsModel> getReGprsDeviceEntityList() {
        return reGprsDeviceEntityList;
    }

    public void setReGprsDeviceEntityList(List<DevicesParticularsModel> reGprsDeviceEntityList) {
        this.reGprsDeviceEntityList = reGprsDeviceEntityList;
    }

    public int getReGprsDeviceEntitySize() {
        return reGprsDeviceEntitySize;
    }

    public void setReGprsDeviceEntitySize(int reGprsDeviceEntitySize) {
        this.reGprsDeviceEntitySize = reGprsDeviceEntitySize;
    }

    public int getReControllerEntitySize() {
        return reControllerEntitySize;
    }

    public void setReControllerEntitySize(int reControllerEntitySize) {
        this.reControllerEntitySize = reControllerEntitySize;
    }

    public int getReNbiotDeviceEntitySize() {
        return reNbiotDeviceEntitySize;
    }

    public void setReNbiotDeviceEntitySize(int reNbiotDeviceEntitySize) {
        this.reNbiotDeviceEntitySize = reNbiotDeviceEntitySize;
    }

    public int getReSensorDeviceSize() {
        return reSensorDeviceSize;
    }

    public void setReSensorDeviceSize(int reSensorDeviceSize) {
        this.reSensorDeviceSize = reSensorDeviceSize;
    }

    public int getReVentilationEntitySize() {
        return reVentilationEntitySize;
    }

    public void setReVentilationEntitySize(int reVentilationEntitySize) {
        this.reVentilationEntitySize = reVentilationEntitySize;
    }

    public int getReSmartgateInfosSize() {
        return reSmartgateInfosSize;
    }

    public void setReSmartgateInfosSize(int reSmartgateInfosSize) {
        this.reSmartgateInfosSize = reSmartgateInfosSize;
    }

    public List<DevicesParticularsModel> getReSmartgateInfosList() {
        return reSmartgateInfosList;
    }

    public void setReSmartgateInfosList(List<DevicesParticularsModel> reSmartgateInfosList) {
        this.reSmartgateInfosList = reSmartgateInfosList;
    }

    public List<DevicesParticularsModel> getReVentilationEntityList() {
        return reVentilationEntityList;
    }

    public void setReVentilationEntityList(List<DevicesParticularsModel> reVentilationEntityList) {
        this.reVentilationEntityList = reVentilationEntityList;
    }

    public List<DevicesParticularsModel> getReNbiotDeviceEntityList() {
        return reNbiotDeviceEntityList;
    }

    public void setReNbiotDeviceEntityList(List<DevicesParticularsModel> reNbiotDeviceEntityList) {
        this.reNbiotDeviceEntityList = reNbiotDeviceEntityList;
    }

    public List<DevicesParticularsModel> getReSensorDeviceList() {
        return reSensorDeviceList;
    }

    public void setReSensorDeviceList(List<DevicesParticularsModel> reSensorDeviceList) {
        this.reSensorDeviceList = reSensorDeviceList;
    }

    public List<DevicesParticularsModel> getReControllerEntityList() {
        return reControllerEntityList;
    }

    public void setReControllerEntityList(List<DevicesParticularsModel> reControllerEntityList) {
        this.reControllerEntityList = reControllerEntityList;
    }

    /**
     * Prints counts as plain ints and each list through its own toString, so a null list shows as
     * null and a filled one shows its DevicesParticularsModel elements in brackets. For example,
     * two elements a and b give reSmartgateInfosSize=2, reSmartgateInfosList=[a, b]. Output
     * follows the order written below rather than declaration order, and its cost grows with the
     * length of every list.
     */
    @Override
    public String toString() {
        return "DevicesAllListModel{" +
                "reControllerEntitySize=" + reControllerEntitySize +
                ", reNbiotDeviceEntitySize=" + reNbiotDeviceEntitySize +
                ", reSensorDeviceSize=" + reSensorDeviceSize +
                ", reVentilationEntitySize=" + reVentilationEntitySize +
                ", reSmartgateInfosSize=" + reSmartgateInfosSize +
                ", reSmartgateInfosList=" + reSmartgateInfosList +
                ", reVentilationEntityList=" + reVentilationEntityList +
                ", reNbiotDeviceEntityList=" + reNbiotDeviceEntityList +
                ", reSensorDeviceList=" + reSensorDeviceList +
                ", reControllerEntityList=" + reControllerEntityList +
                ", reGprsDeviceEntitySize=" + reGprsDeviceEntitySize +
                ", reGprsDeviceEntityList=" + reGprsDeviceEntityList +
                ", reMonitorDeviceEntitySize=" + reMonitorDeviceEntitySize +
                ", reMonitorDeviceEntityList=" + reMonitorDeviceEntityList +
                '}';
    }
}
