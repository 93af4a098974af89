/*
 * Holds one IoT device record as a mutable bean in which every attribute is a String except the
 * list of PassageWayModel entries. Data moves only through the paired getters and setters, which
 * store and return the value unchanged with no checks, so any field may be null. The format of
 * times, coordinates and status is whatever the code filling the object supplies. toString joins
 * every field into one line, the user and password values included.
 */
package com.cyletor.agr.model;

import java.util.List;

/**
 * A JavaBean
 * 设备(iot_device)DTO类
 *
 */
public class IotDeviceDTO{

    /**
     * createdAt and updatedAt are plain text; nothing here parses, compares or orders them, so a
     * maintainer must not assume a date format from this class alone.
     */
    private String createdAt ;

    private String updatedAt ;

    private String sn ;

    private String linkType ;

    private String devCategory ;

    private String devType ;

    private String devExtendType ;

    private String ownersn ;

    private String devName ;

    private String version ;

    private String tenantid ;

    private String ghouseId ;

    private String owner ;

    private String devLocation ;

    /**
     * lat and lng are kept as text, not numbers, so code that needs arithmetic on them must parse
     * them itself and decide what to do with null or non-numeric values.
     */
    private String lat ;

    private String lng ;

    private String simName ;

    /**
     * sim_devid keeps its underscore in both the field and its accessors (getSim_devid,
     * setSim_devid), so JavaBean introspection sees the property under that exact spelling, unlike
     * the camel-case sim fields around it.
     */
    private String sim_devid ;

    private String simImsi ;

    private String simImei ;

    private String simLinenumber ;

    private String user ;

    private String password ;

    /**
     * The setter keeps the caller's list reference and the getter hands the same reference back,
     * so changes made through either side show on both; null stays null.
     */
    private List<PassageWayModel> poolList ;

    /**
     * onlineStatus, onlineTime and offlineTime are independent strings; no code in this class
     * keeps them consistent with one another.
     */
    private String onlineStatus ;

    private String onlineTime ;

    private String offlineTime ;


    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getDevCategory() {
        return devCategory;
    }

    public void setDevCategory(String devCategory) {
        this.devCategory = devCategory;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getDevExtendType() {
        return devExtendType;
    }

    public void setDevExtendType(String devExtendType) {
        this.devExtendType = devExtendType;
    }

    public String getOwnersn() {
        return ownersn;
    }

    public void setOwnersn(String ownersn) {
        this.ownersn = ownersn;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTenantid() {
        return tenantid;
    }

    public void setTenantid(String tenantid) {
        this.tenantid = tenantid;
    }

    public String getGhouseId() {
        return ghouseId;
    }

    public void setGhouseId(String ghouseId) {
        this.ghouseId = ghouseId;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getDevLocation() {
        return devLocation;
    }

    public void setDevLocation(String devLocation) {
        this.devLocation = devLocation;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getSimName() {
        return simName;
    }

    public void setSimName(String simName) {
        this.simName = simName;
    }

    public String getSim_devid() {
        return sim_devid;
    }

    public void setSim_devid(String sim_devid) {
        this.sim_devid = sim_devid;
    }

    public String getSimImsi() {
        return simImsi;
    }

    public void setSimImsi(String simImsi) {
        this.simImsi = simImsi;
    }

    public String getSimImei() {
        return simImei;
    }

    public void setSimImei(String simImei) {
        this.simImei = simImei;
    }

    public String getSimLinenumber() {
        return simLinenumber;
    }

    public void setSimLinenumber(String simLinenumber) {
        this.simLinenumber = simLinenumber;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public List<PassageWayModel> getPoolList() {
        return poolList;
    }

    public void setPoolList(List<PassageWayModel> poolList) {
        this.poolList = poolList;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getOfflineTime() {
        return offlineTime;
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null field prints as 'null', while
        // poolList is printed bare, which relies on the list's own toString and on each
        // PassageWayModel's toString.
        return "IotDeviceDTO{" +
                "createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", sn='" + sn + '\'' +
                ", linkType='" + linkType + '\'' +
                ", devCategory='" + devCategory + '\'' +
                ", devType='" + devType + '\'' +
                ", devExtendType='" + devExtendType + '\'' +
                ", ownersn='" + ownersn + '\'' +
                ", devName='" + devName + '\'' +
                ", version='" + version + '\'' +
                ", tenantid='" + tenantid + '\'' +
                ", ghouseId='" + ghouseId + '\'' +
                ", owner='" + owner + '\'' +
                ", devLocation='" + devLocation + '\'' +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", simName='" + simName + '\'' +
                ", sim_devid='" + sim_devid + '\'' +
                ", simImsi='" + simImsi + '\'' +
                ", simImei='" + simImei + '\'' +
                ", simLinenumber='" + simLinenumber + '\'' +
                ", user='" + user + '\'' +
                ", password='" + password + '\'' +
                ", poolList=" + poolList +
                ", onlineStatus='" + onlineStatus + '\'' +
                ", onlineTime='" + onlineTime + '\'' +
                ", offlineTime='" + offlineTime + '\'' +
                '}';
    }
}
