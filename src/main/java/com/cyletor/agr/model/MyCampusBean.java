/*
 * Holds one record's name, address parts, coordinates, total area, remarks, three picture fields
 * and a list of users, all through plain accessors. Coordinates are Strings, so parsing them is
 * left to callers; totalAreaVal is a double paired with a separate unit String in totalAreaUnit.
 * The nested UserVOSBean is reused by MyFarmLandListBean.RecordsBean.
 */
package com.cyletor.agr.model;

import java.util.List;

public class MyCampusBean {
    private String name;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * latitude and longitude are Strings, not doubles, so a missing value reads as null rather
     * than 0, and a malformed one is kept as given.
     */
    private String latitude;
    private String longitude;
    /**
     * A primitive double, so an absent value reads as 0.0 and cannot be told apart from a real
     * zero area; read it together with totalAreaUnit.
     */
    private double totalAreaVal;
    private String totalAreaUnit;
    private String remarks;
    /**
     * Three separate picture slots rather than a list; at most three pictures fit, and each may be
     * null.
     */
    private String pic1;
    private String pic2;
    private String pic3;
    private List<UserVOSBean> userVOS;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public double getTotalAreaVal() {
        return totalAreaVal;
    }

    public void setTotalAreaVal(double totalAreaVal) {
        this.totalAreaVal = totalAreaVal;
    }

    public String getTotalAreaUnit() {
        return totalAreaUnit;
    }

    public void setTotalAreaUnit(String totalAreaUnit) {
        this.totalAreaUnit = totalAreaUnit;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }

    public List<UserVOSBean> getUserVOS() {
        return userVOS;
    }

    public void setUserVOS(List<UserVOSBean> userVOS) {
        this.userVOS = userVOS;
    }

    /**
     * userId is a String here; PersonnelListBean holds the same two fields plus isAdmin.
     */
    public static class UserVOSBean {
        private String userId;
        private String username;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
