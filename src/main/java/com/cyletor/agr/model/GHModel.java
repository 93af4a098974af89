/*
 * Plain holder for one greenhouse record. Every property is a String with a matching getter and
 * setter, including coordinates, areas, dates and counts. Nothing here validates, converts or
 * cross-checks values, so callers parse any numeric or date text themselves. toString dumps every
 * field for logging.
 */
package com.cyletor.agr.model;

public class GHModel {

    /**
     * Kept as a String, unlike the int ids in FarmingsBean and GHsFarmModel, so equality checks
     * need equals rather than ==.
     */
    private String id;
    private String ghousefullName;
    private String ghouseCode;
    /**
     * The region is split into four separate ids, from country down to district. No combined code
     * is built from them, and setting one level leaves the others unchanged.
     */
    private String regionIdCountry;
    private String regionIdProvince;
    private String regionIdCity;
    private String regionIdDistrict;
    private String regionAddr;
    /**
     * Each flag is stored independently of the coordinate it sits beside. Nothing keeps a flag and
     * its latitude or longitude in step.
     */
    private String latitudeFlag;
    private String latitude;
    private String longtitudeFlag;
    private String longitude;
    /**
     * Both covered-area fields and both used-area fields are held as given. Setting one value of a
     * pair does not recompute the other.
     */
    private String coveredArea;
    private String coveredareamu;
    private String usedArea;
    private String usedareamu;
    /**
     * Length and width are kept as text. No area is derived from them here, so any product must be
     * computed after parsing both.
     */
    private String areaLength;
    private String areaWidth;
    /**
     * Start and stop dates are free text. No check ensures the stop comes after the start.
     */
    private String openDateOpen;
    private String openDateStop;
    private String content;
    private String description;
    /**
     * Held as text, so sorting on it directly is lexicographic. For example, "10" sorts before "9"
     * unless the values are parsed to numbers first.
     */
    private String displayIndex;
    private String attachment1;
    /**
     * Status stays raw text. Unlike FarmingsBean, no label mapping is provided for it here.
     */
    private String status;
    private String tenantId;
    private String tenantName;
    /**
     * The creator and updater names, ids and dates are only stored and returned. Nothing in this
     * class fills them in.
     */
    private String createName;
    private String createBy;
    private String createDate;
    private String upDateName;
    private String upDateBy;
    private String updateDate;
    private String baseId;
    private String basefullName;
    /**
     * These counts are Strings. Integer.parseInt throws NumberFormatException for null or
     * non-digit text, so guard before doing arithmetic.
     */
    private String smartCount;
    private String singleProcount;
    private String ghouseType;
    private String cropCategoryDefine;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGhousefullName() {
        return ghousefullName;
    }

    public void setGhousefullName(String ghousefullName) {
        this.ghousefullName = ghousefullName;
    }

    public String getGhouseCode() {
        return ghouseCode;
    }

    public void setGhouseCode(String ghouseCode) {
        this.ghouseCode = ghouseCode;
    }

    public String getRegionIdCountry() {
        return regionIdCountry;
    }

    public void setRegionIdCountry(String regionIdCountry) {
        this.regionIdCountry = regionIdCountry;
    }

    public String getRegionIdProvince() {
        return regionIdProvince;
    }

    public void setRegionIdProvince(String regionIdProvince) {
        this.regionIdProvince = regionIdProvince;
    }

    public String getRegionIdCity() {
        return regionIdCity;
    }

    public void setRegionIdCity(String regionIdCity) {
        this.regionIdCity = regionIdCity;
    }

    public String getRegionIdDistrict() {
        return regionIdDistrict;
    }

    public void setRegionIdDistrict(String regionIdDistrict) {
        this.regionIdDistrict = regionIdDistrict;
    }

    public String getRegionAddr() {
        return regionAddr;
    }

    public void setRegionAddr(String regionAddr) {
        this.regionAddr = regionAddr;
    }

    public String getLatitudeFlag() {
        return latitudeFlag;
    }

    public void setLatitudeFlag(String latitudeFlag) {
        this.latitudeFlag = latitudeFlag;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongtitudeFlag() {
        return longtitudeFlag;
    }

    public void setLongtitudeFlag(String longtitudeFlag) {
        this.longtitudeFlag = longtitudeFlag;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCoveredArea() {
        return coveredArea;
    }

    public void setCoveredArea(String coveredArea) {
        this.coveredArea = coveredArea;
    }

    public String getCoveredareamu() {
        return coveredareamu;
    }

    public void setCoveredareamu(String coveredareamu) {
        this.coveredareamu = coveredareamu;
    }

    public String getUsedArea() {
        return usedArea;
    }

    public void setUsedArea(String usedArea) {
        this.usedArea = usedArea;
    }

    public String getUsedareamu() {
        return usedareamu;
    }

    public void setUsedareamu(String usedareamu) {
        this.usedareamu = usedareamu;
    }

    public String getAreaLength() {
        return areaLength;
    }

    public void setAreaLength(String areaLength) {
        this.areaLength = areaLength;
    }

    public String getAreaWidth() {
        return areaWidth;
    }

    public void setAreaWidth(String areaWidth) {
        this.areaWidth = areaWidth;
    }

    public String getOpenDateOpen() {
        return openDateOpen;
    }

    public void setOpenDateOpen(String openDateOpen) {
        this.openDateOpen = openDateOpen;
    }

    public String getOpenDateStop() {
        return openDateStop;
    }

    public void setOpenDateStop(String openDateStop) {
        this.openDateStop = openDateStop;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDisplayIndex() {
        return displayIndex;
    }

    public void setDisplayIndex(String displayIndex) {
        this.displayIndex = displayIndex;
    }

    public String getAttachment1() {
        return attachment1;
    }

    public void setAttachment1(String attachment1) {
        this.attachment1 = attachment1;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpDateName() {
        return upDateName;
    }

    public void setUpDateName(String upDateName) {
        this.upDateName = upDateName;
    }

    public String getUpDateBy() {
        return upDateBy;
    }

    public void setUpDateBy(String upDateBy) {
        this.upDateBy = upDateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getBaseId() {
        return baseId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public String getBasefullName() {
        return basefullName;
    }

    public void setBasefullName(String basefullName) {
        this.basefullName = basefullName;
    }

    public String getSmartCount() {
        return smartCount;
    }

    public void setSmartCount(String smartCount) {
        this.smartCount = smartCount;
    }

    public String getSingleProcount() {
        return singleProcount;
    }

    public void setSingleProcount(String singleProcount) {
        this.singleProcount = singleProcount;
    }

    public String getGhouseType() {
        return ghouseType;
    }

    public void setGhouseType(String ghouseType) {
        this.ghouseType = ghouseType;
    }

    public String getCropCategoryDefine() {
        return cropCategoryDefine;
    }

    public void setCropCategoryDefine(String cropCategoryDefine) {
        this.cropCategoryDefine = cropCategoryDefine;
    }

    /**
     * Wraps each value in single quotes, so a null field prints as 'null'. That looks the same as
     * the literal text "null".
     */
    @Override
    public String toString() {
        return "GHModel{" +
                "id='" + id + '\'' +
                ", ghousefullName='" + ghousefullName + '\'' +
                ", ghouseCode='" + ghouseCode + '\'' +
                ", regionIdCountry='" + regionIdCountry + '\'' +
                ", regionIdProvince='" + regionIdProvince + '\'' +
                ", regionIdCity='" + regionIdCity + '\'' +
                ", regionIdDistrict='" + regionIdDistrict + '\'' +
                ", regionAddr='" + regionAddr + '\'' +
                ", latitudeFlag='" + latitudeFlag + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longtitudeFlag='" + longtitudeFlag + '\'' +
                ", longitude='" + longitude + '\'' +
                ", coveredArea='" + coveredArea + '\'' +
                ", coveredareamu='" + coveredareamu + '\'' +
                ", usedArea='" + usedArea + '\'' +
                ", usedareamu='" + usedareamu + '\'' +
                ", areaLength='" + areaLength + '\'' +
                ", areaWidth='" + areaWidth + '\'' +
                ", openDateOpen='" + openDateOpen + '\'' +
                ", openDateStop='" + openDateStop + '\'' +
                ", content='" + content + '\'' +
                ", description='" + description + '\'' +
                ", displayIndex='" + displayIndex + '\'' +
                ", attachment1='" + attachment1 + '\'' +
                ", status='" + status + '\'' +
                ", tenantId='" + tenantId + '\'' +
                ", tenantName='" + tenantName + '\'' +
                ", createName='" + createName + '\'' +
                ", createBy='" + createBy + '\'' +
                ", createDate='" + createDate + '\'' +
                ", upDateName='" + upDateName + '\'' +
                ", upDateBy='" + upDateBy + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", baseId='" + baseId + '\'' +
                ", basefullName='" + basefullName + '\'' +
                ", smartCount='" + smartCount + '\'' +
                ", singleProcount='" + singleProcount + '\'' +
                ", ghouseType='" + ghouseType + '\'' +
                ", cropCategoryDefine='" + cropCategoryDefine + '\'' +
                '}';
    }
}
