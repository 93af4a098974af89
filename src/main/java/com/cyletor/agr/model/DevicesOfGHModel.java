/*
 * Holds one device record whose fields are all stored as Strings, including ids, timestamps,
 * coordinates and status, along with a list of PassageWayModel entries in pool_list. The class has
 * only getter and setter pairs that store and return values unchanged, plus a toString that writes
 * each field on one line. Nothing here parses, validates or converts a value, so callers that need
 * numbers, dates or flags must convert the strings themselves.
 */
package com.cyletor.agr.model;

import java.util.List;

public class DevicesOfGHModel {

    /**
     * Every field starts as null and no constructor fills them, so a fresh instance prints each
     * string field as 'null' in toString, for example id='null'.
     */
    private String id;
    /**
     * createdAt, updatedAt, onlineTime and offlineTime are plain strings, so compareTo orders them
     * by characters, which matches time order only when every value uses the same fixed-width
     * format.
     */
    private String createdAt;
    private String updatedAt;
    private String sn;
    private String linkType;
    private String devCategory;
    private String serviceid;
    private String devType;
    private String devExtendType;
    private String ownersn;
    private String devName;
    private String version;
    /**
     * Identifiers such as id, tenantid, ghouseId and ownersn are strings, so matching them needs
     * equals; == compares references and can fail for equal text.
     */
    private String tenantid;
    private String ghouseId;
    private String owner;
    private String devLocation;
    /**
     * lat and lng are strings; Double.parseDouble("30.5") turns one into 30.5, while a null value
     * throws NullPointerException and malformed text throws NumberFormatException.
     */
    private String lat;
    private String lng;
    private String simName;
    private String simDevid;
    private String simImsi;
    private String simImei;
    private String simLinenumber;
    private String user;
    private String password;
    /**
     * A string rather than a boolean, so checks must compare text with equals, called on a
     * constant so that a null status yields false instead of a NullPointerException.
     */
    private String onlineStatus;
    private String onlineTime;
    private String offlineTime;
    /**
     * Null until setPool_list is called; the setter keeps the caller's list reference, so changes
     * to that list show through getPool_list.
     */
    private List<PassageWayModel> pool_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getServiceid() {
        return serviceid;
    }

    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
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

    public String getSimDevid() {
        return simDevid;
    }

    public void setSimDevid(String simDevid) {
        this.simDevid = simDevid;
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

    public List<PassageWayModel> getPool_list() {
        return pool_list;
    }

    public void setPool_list(List<PassageWayModel> pool_list) {
        this.pool_list = pool_list;
    }

    /**
     * Builds one line wrapped in DevicesOfGHModel{...} listing each field in declaration order.
     * Each string field is put between single quotes, so null shows as 'null' and "A1" as 'A1'.
     * pool_list is printed unquoted through the list's own toString, giving null or brackets with
     * each PassageWayModel element's string.
     */
    @Override
    public String toString() {
        return "DevicesOfGHModel{" +
                "id='" + id + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", sn='" + sn + '\'' +
                ", linkType='" + linkType + '\'' +
                ", devCategory='" + devCategory + '\'' +
                ", serviceid='" + serviceid + '\'' +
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
                ", simDevid='" + simDevid + '\'' +
                ", simImsi='" + simImsi + '\'' +
                ", simImei='" + simImei + '\'' +
                ", simLinenumber='" + simLinenumber + '\'' +
                ", user='" + user + '\'' +
                ", password='" + password + '\'' +
                ", onlineStatus='" + onlineStatus + '\'' +
                ", onlineTime='" + onlineTime + '\'' +
                ", offlineTime='" + offlineTime + '\'' +
                ", pool_list=" + pool_list +
                '}';
    }
}
