/*
 * Holds a list of records, each a large flat set of fields: a name, two int type codes,
 * gardenName, address parts and coordinates, enclosureCoordinates, area, sort, pictures, crop
 * details, time fields and a user list. Every accessor simply returns or stores its field, so the
 * record does no validation or conversion. Several values come in a single and a plural form, kept
 * as separate, unlinked fields that callers keep consistent themselves.
 */
package com.cyletor.agr.model;

import java.util.List;

public class MyFarmLandListBean {
    /**
     * Null until set; an empty list and a missing one are different states for callers.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Its user list reuses MyCampusBean.UserVOSBean, so changes to that nested class change this
     * record's shape too.
     */
    public static class RecordsBean {
        private int id;
        private String name;
        /**
         * plotType and applicationType are bare int codes with no constants or checks here; an
         * unset value reads as 0.
         */
        private int plotType;
        private int applicationType;
        private String gardenName;
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * Coordinates are Strings as in MyCampusBean, so no range or format is enforced.
         */
        private String latitude;
        private String longitude;
        /**
         * enclosureCoordinates is a single String; any structure inside it is not parsed by this
         * class.
         */
        private String enclosureCoordinates;
        /**
         * totalAreaVal is a float here, while MyCampusBean and MyCampusListBean.RecordsBean use
         * double, so copying between them narrows or widens the value; a float keeps about seven
         * significant digits, so 123456.789 stored here prints through Float.toString as
         * 123456.79.
         */
        private float totalAreaVal;
        private String totalAreaUnit;
        /**
         * sort is a plain int and no ordering is applied in this class; sorting by it is up to
         * callers.
         */
        private int sort;
        private String adminDetail;
        private String pic1;
        private String pic2;
        private String pic3;
        private String cropName;
        /**
         * cropNumber is a primitive int, so an absent count reads as 0.
         */
        private int cropNumber;
        /**
         * initGrowTemperature is text, so no unit or number is checked.
         */
        private String initGrowTemperature;
        /**
         * cropStubbleId holds one id and cropStubbleIds an int array; the setter stores the array
         * reference, so later changes to the caller's array show through the getter.
         */
        private int cropStubbleId;
        private int[] cropStubbleIds;
        /**
         * plantBeginTime and plantBeginTimes, like pickTime and pickTimes, are separate Strings
         * with no link between them; setting one leaves the other unchanged.
         */
        private String plantBeginTime;
        private String plantBeginTimes;
        private String pickTime;
        private String pickTimes;
        private List<MyCampusBean.UserVOSBean> userVOS;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPlotType() {
            return plotType;
        }

        public void setPlotType(int plotType) {
            this.plotType = plotType;
        }

        public int getApplicationType() {
            return applicationType;
        }

        public void setApplicationType(int applicationType) {
            this.applicationType = applicationType;
        }

        public String getGardenName() {
            return gardenName;
        }

        public void setGardenName(String gardenName) {
            this.gardenName = gardenName;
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

        public String getEnclosureCoordinates() {
            return enclosureCoordinates;
        }

        public void setEnclosureCoordinates(String enclosureCoordinates) {
            this.enclosureCoordinates = enclosureCoordinates;
        }

        public float getTotalAreaVal() {
            return totalAreaVal;
        }

        public void setTotalAreaVal(float totalAreaVal) {
            this.totalAreaVal = totalAreaVal;
        }

        public String getTotalAreaUnit() {
            return totalAreaUnit;
        }

        public void setTotalAreaUnit(String totalAreaUnit) {
            this.totalAreaUnit = totalAreaUnit;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getAdminDetail() {
            return adminDetail;
        }

        public void setAdminDetail(String adminDetail) {
            this.adminDetail = adminDetail;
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

        public String getCropName() {
            return cropName;
        }

        public void setCropName(String cropName) {
            this.cropName = cropName;
        }

        public int getCropNumber() {
            return cropNumber;
        }

        public void setCropNumber(int cropNumber) {
            this.cropNumber = cropNumber;
        }

        public String getInitGrowTemperature() {
            return initGrowTemperature;
        }

        public void setInitGrowTemperature(String initGrowTemperature) {
            this.initGrowTemperature = initGrowTemperature;
        }

        public int getCropStubbleId() {
            return cropStubbleId;
        }

        public void setCropStubbleId(int cropStubbleId) {
            this.cropStubbleId = cropStubbleId;
        }

        public int[] getCropStubbleIds() {
            return cropStubbleIds;
        }

        public void setCropStubbleIds(int[] cropStubbleIds) {
            this.cropStubbleIds = cropStubbleIds;
        }

        public String getPlantBeginTime() {
            return plantBeginTime;
        }

        public void setPlantBeginTime(String plantBeginTime) {
            this.plantBeginTime = plantBeginTime;
        }

        public String getPlantBeginTimes() {
            return plantBeginTimes;
        }

        public void setPlantBeginTimes(String plantBeginTimes) {
            this.plantBeginTimes = plantBeginTimes;
        }

        public String getPickTime() {
            return pickTime;
        }

        public void setPickTime(String pickTime) {
            this.pickTime = pickTime;
        }

        public String getPickTimes() {
            return pickTimes;
        }

        public void setPickTimes(String pickTimes) {
            this.pickTimes = pickTimes;
        }

        public List<MyCampusBean.UserVOSBean> getUserVOS() {
            return userVOS;
        }

        public void setUserVOS(List<MyCampusBean.UserVOSBean> userVOS) {
            this.userVOS = userVOS;
        }
    }
}
