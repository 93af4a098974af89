/*
 * Holds one farming record as a flat set of strings, ints, longs, two nullable doubles and one
 * string array, each with a getter and setter. As a MultiItemEntity it always reports item type 1,
 * which a multi-type adapter uses to pick its layout. As a Parcelable it can be passed between
 * Android components. writeToParcel writes every field in one fixed order, and the protected
 * Parcel constructor reads them back in that same order, with CREATOR linking the two. getMedia
 * turns the farmingPics names into LocalMedia entries whose compress path is
 * BaseActivity.getNetFilePath() followed by the name.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.entity.LocalMedia;
import com.cyletor.agr.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The only declared constructor takes a Parcel and is protected, so Java adds no no-argument
 * constructor. Code outside this package that is not a subclass cannot call new on this class
 * directly, and CREATOR is the public way to build one.
 */
public class DayFarmingModel implements MultiItemEntity, Parcelable {


    // 日期
    private String showDate;
    // 田块名
    private String landName;
    // 农作物名称
    private String cropName;
    // 农户名称
    private String farmerName;
    // 执行时间
    private String executeTimeStr;
    // 农事内容
    private String farmingContent;
    // 描述
    private String farmingDescription;
    // 名称
    private String propertyName;
    // 执行开始时间
    private String startTime;
    // 执行结束时间
    private String endTime;
    // 产品列表
    private String list;


    /**
     * id and the other int and long fields are primitives, so an unset value reads as 0 and is
     * parceled as 0. They need no null marker, unlike planArea and lifeCycleType.
     */
    private int id;
    //农作物名称
    private String crupName;
    //农事内容ID
    private int farmingContentId;
    //生产要素ID（用户提交过来的）
    private int farmPropertyId;
    //生产要素批次编号
    private String farmPropertyBatch;
    //数量
    private double dosage;
    //绑定的田块
    private int landId;
    //农事执行时间（时间戳）
    private long executeTime;
    //农户
    private int farmerId;
    //图片
    private String pics;
    //是否是组织
    private int type;
    //所属组织ID
    private int farmId;
    //描述
    private String description;
    //创建时间
    private long insertTime;
    //修改时间
    private long modifyTime;
    //是否删除
    private String isDeleted;
    //完成时间
    private String finishTime;
    //是否已读
    private int isread;
    //是否已关闭
    private int isClosed;
    /**
     * A String, unlike int ids such as landId and farmerId, so it can be null and keeps any text
     * given to it. It is parceled with writeString between isClosed and crupContent.
     */
    private String cropId;
    //农作物内容
    private String crupContent;
    //FARM_NAME
    private String farmName;
    //稀释比例
    private String dosages;
    //稀释单位
    private String quantityUnit;
    //容积单位
    private String capacityUnit;
    //容量
    private String spec;
    //作物ID
    private String plantId;
    //农事截止时间
    private String overtime;
    //执行状态 0未完成 1已完成
    private String state;
    //预警时间
    private String apitime;
    //预警结束时间
    private String apiFinishtime;
    //田编号
    private String landSn;
    //作物编号
    private String plantSn;
    //作物图片
    private String cropPicture;
    //是否使用投入品 1 使用 0 不使用
    private String isUseProperty;
    //是否收获	0 否 1是
    private String isHarvest;
    // 评论图片
    private String commentImages;

    // 投入品分类名称
    private String propertyCategoryName;

    // 每天的时间 传到后台
    private String farmingDayTime;
    // 每天的时间 显示
    private String farmingDayTimeStr;

    // 农事图片
    private String[] farmingPics;

    // 农事开始执行时间 显示
    private String executeTimeStartStr;
    // 农事结束执行时间 显示
    private String executeTimeEndtStr;

    /**
     * surplusStore and warningId are plain strings written just before the two nullable doubles. A
     * field added here must also be placed at the matching point in both writeToParcel and the
     * Parcel constructor.
     */
    private String surplusStore;

    /**
     * Kept as a String, so it can be null; writeString and readString carry a null through the
     * parcel as null.
     */
    private String warningId;

    //计划面积
    private Double planArea;

    /**
     * A boxed Double, so it can be null, which is why writeToParcel sends a presence byte before
     * it. This class gives its numeric values no meaning, and lifeCycleTypeName beside it is
     * parceled separately as the very last field.
     */
    private Double lifeCycleType;
    private String lifeCycleTypeName;

    /**
     * A constant, not stored, so every instance shares view type 1. The int field type and all
     * other fields have no effect on it.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * 0 means the parcel carries no file descriptors, and none of the fields is one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format, because the Parcel constructor reads the same fields in
     * the same sequence and of the same kind (String, int, long, double, array). Moving, adding or
     * removing one line without the matching change there shifts every later read, so values land
     * in the wrong fields or reading runs past the written data. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.showDate);
        dest.writeString(this.landName);
        dest.writeString(this.cropName);
        dest.writeString(this.farmerName);
        dest.writeString(this.executeTimeStr);
        dest.writeString(this.farmingContent);
        dest.writeString(this.farmingDescription);
        dest.writeString(this.propertyName);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.list);
        // Primitive fields go straight through writeInt, writeLong or writeDouble with no null
        // check, since they cannot be null.
        dest.writeInt(this.id);
        dest.writeString(this.crupName);
        dest.writeInt(this.farmingContentId);
        dest.writeInt(this.farmPropertyId);
        dest.writeString(this.farmPropertyBatch);
        // dosage is a primitive double written directly. dosages, further down, is a separate
        // String field with its own slot.
        dest.writeDouble(this.dosage);
        dest.writeInt(this.landId);
        dest.writeLong(this.executeTime);
        dest.writeInt(this.farmerId);
        dest.writeString(this.pics);
        dest.writeInt(this.type);
        dest.writeInt(this.farmId);
        dest.writeString(this.description);
        dest.writeLong(this.insertTime);
        dest.writeLong(this.modifyTime);
        dest.writeString(this.isDeleted);
        dest.writeString(this.finishTime);
        dest.writeInt(this.isread);
        dest.writeInt(this.isClosed);
        dest.writeString(this.cropId);
        dest.writeString(this.crupContent);
        dest.writeString(this.farmName);
        dest.writeString(this.dosages);
        dest.writeString(this.quantityUnit);
        dest.writeString(this.capacityUnit);
        dest.writeString(this.spec);
        dest.writeString(this.plantId);
        dest.writeString(this.overtime);
        dest.writeString(this.state);
        dest.writeString(this.apitime);
        dest.writeString(this.apiFinishtime);
        dest.writeString(this.landSn);
        dest.writeString(this.plantSn);
        dest.writeString(this.cropPicture);
        dest.writeString(this.isUseProperty);
        dest.writeString(this.isHarvest);
        dest.writeString(this.commentImages);
        dest.writeString(this.propertyCategoryName);
        dest.writeString(this.farmingDayTime);
        dest.writeString(this.farmingDayTimeStr);
        // writeStringArray writes a length before the items, or -1 when farmingPics is null, so
        // createStringArray on the reading side can give back null.
        dest.writeStringArray(this.farmingPics);
        dest.writeString(this.executeTimeStartStr);
        dest.writeString(this.executeTimeEndtStr);
        dest.writeString(this.surplusStore);
        dest.writeString(this.warningId);
        // writeDouble takes a primitive, so unboxing a null planArea would throw; a marker byte is
        // written first instead. For planArea = null only byte 0 is written, and for planArea =
        // 12.5 byte 1 is written followed by 12.5.
        if (planArea == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(planArea);
        }
        // Uses the same presence-byte scheme as planArea and is written after it, and the reader
        // checks the two bytes in the same order.
        if (lifeCycleType == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(lifeCycleType);
        }
        // This is the last slot in the parcel, so anything appended after it must be read after
        // lifeCycleTypeName in the constructor.
        dest.writeString(this.lifeCycleTypeName);
    }

    /**
     * This can return null, so callers that unbox it to double need a null check first.
     */
    public Double getLifeCycleType() {
        return lifeCycleType;
    }

    public void setLifeCycleType(Double lifeCycleType) {
        this.lifeCycleType = lifeCycleType;
    }

    public String getLifeCycleTypeName() {
        return lifeCycleTypeName;
    }

    public void setLifeCycleTypeName(String lifeCycleTypeName) {
        this.lifeCycleTypeName = lifeCycleTypeName;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public String getLandName() {
        return landName;
    }

    public void setLandName(String landName) {
        this.landName = landName;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getExecuteTimeStr() {
        return executeTimeStr;
    }

    public void setExecuteTimeStr(String executeTimeStr) {
        this.executeTimeStr = executeTimeStr;
    }

    public String getFarmingContent() {
        return farmingContent;
    }

    public void setFarmingContent(String farmingContent) {
        this.farmingContent = farmingContent;
    }

    public String getFarmingDescription() {
        return farmingDescription;
    }

    public void setFarmingDescription(String farmingDescription) {
        this.farmingDescription = farmingDescription;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCrupName() {
        return crupName;
    }

    public void setCrupName(String crupName) {
        this.crupName = crupName;
    }

    public int getFarmingContentId() {
        return farmingContentId;
    }

    public void setFarmingContentId(int farmingContentId) {
        this.farmingContentId = farmingContentId;
    }

    public int getFarmPropertyId() {
        return farmPropertyId;
    }

    public void setFarmPropertyId(int farmPropertyId) {
        this.farmPropertyId = farmPropertyId;
    }

    public String getFarmPropertyBatch() {
        return farmPropertyBatch;
    }

    public void setFarmPropertyBatch(String farmPropertyBatch) {
        this.farmPropertyBatch = farmPropertyBatch;
    }

    public double getDosage() {
        return dosage;
    }

    public void setDosage(double dosage) {
        this.dosage = dosage;
    }

    public int getLandId() {
        return landId;
    }

    public void setLandId(int landId) {
        this.landId = landId;
    }

    /**
     * Returns the raw long as stored. String fields such as executeTimeStr are not derived from it
     * in this class and can hold different values.
     */
    public long getExecuteTime() {
        return executeTime;
    }

    public void setExecuteTime(long executeTime) {
        this.executeTime = executeTime;
    }

    public int getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(int farmerId) {
        this.farmerId = farmerId;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFarmId() {
        return farmId;
    }

    public void setFarmId(int farmId) {
        this.farmId = farmId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public int getIsClosed() {
        return isClosed;
    }

    public void setIsClosed(int isClosed) {
        this.isClosed = isClosed;
    }

    public String getCropId() {
        return cropId;
    }

    public void setCropId(String cropId) {
        this.cropId = cropId;
    }

    public String getCrupContent() {
        return crupContent;
    }

    public void setCrupContent(String crupContent) {
        this.crupContent = crupContent;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public String getDosages() {
        return dosages;
    }

    public void setDosages(String dosages) {
        this.dosages = dosages;
    }

    public String getQuantityUnit() {
        return quantityUnit;
    }

    public void setQuantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public String getCapacityUnit() {
        return capacityUnit;
    }

    public void setCapacityUnit(String capacityUnit) {
        this.capacityUnit = capacityUnit;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getApitime() {
        return apitime;
    }

    public void setApitime(String apitime) {
        this.apitime = apitime;
    }

    public String getApiFinishtime() {
        return apiFinishtime;
    }

    public void setApiFinishtime(String apiFinishtime) {
        this.apiFinishtime = apiFinishtime;
    }

    public String getLandSn() {
        return landSn;
    }

    public void setLandSn(String landSn) {
        this.landSn = landSn;
    }

    public String getPlantSn() {
        return plantSn;
    }

    public void setPlantSn(String plantSn) {
        this.plantSn = plantSn;
    }

    public String getCropPicture() {
        return cropPicture;
    }

    public void setCropPicture(String cropPicture) {
        this.cropPicture = cropPicture;
    }

    public String getIsUseProperty() {
        return isUseProperty;
    }

    public void setIsUseProperty(String isUseProperty) {
        this.isUseProperty = isUseProperty;
    }

    public String getIsHarvest() {
        return isHarvest;
    }

    public void setIsHarvest(String isHarvest) {
        this.isHarvest = isHarvest;
    }

    public String getCommentImages() {
        return commentImages;
    }

    public void setCommentImages(String commentImages) {
        this.commentImages = commentImages;
    }

    public String getPropertyCategoryName() {
        return propertyCategoryName;
    }

    public void setPropertyCategoryName(String propertyCategoryName) {
        this.propertyCategoryName = propertyCategoryName;
    }

    public String getFarmingDayTime() {
        return farmingDayTime;
    }

    public void setFarmingDayTime(String farmingDayTime) {
        this.farmingDayTime = farmingDayTime;
    }

    public String getFarmingDayTimeStr() {
        return farmingDayTimeStr;
    }

    public void setFarmingDayTimeStr(String farmingDayTimeStr) {
        this.farmingDayTimeStr = farmingDayTimeStr;
    }

    /**
     * Returns the stored array itself, so changing its elements changes what getMedia and
     * writeToParcel see later.
     */
    public String[] getFarmingPics() {
        return farmingPics;
    }

    /**
     * Stores the given array reference without copying it. Passing null makes getMedia return an
     * empty list and makes writeToParcel write a null array.
     */
    public void setFarmingPics(String[] farmingPics) {
        this.farmingPics = farmingPics;
    }

    public String getExecuteTimeStartStr() {
        return executeTimeStartStr;
    }

    public void setExecuteTimeStartStr(String executeTimeStartStr) {
        this.executeTimeStartStr = executeTimeStartStr;
    }

    public String getExecuteTimeEndtStr() {
        return executeTimeEndtStr;
    }

    public void setExecuteTimeEndtStr(String executeTimeEndtStr) {
        this.executeTimeEndtStr = executeTimeEndtStr;
    }

    public String getSurplusStore() {
        return surplusStore;
    }

    public void setSurplusStore(String surplusStore) {
        this.surplusStore = surplusStore;
    }

    public String getWarningId() {
        return warningId;
    }

    public void setWarningId(String warningId) {
        this.warningId = warningId;
    }

    /**
     * Can be null, and a null value comes back as null after parceling.
     */
    public Double getPlanArea() {
        return planArea;
    }

    public void setPlanArea(Double planArea) {
        this.planArea = planArea;
    }

    /**
     * Builds a fresh list on every call, so adding or removing list entries does not change
     * farmingPics. A null or empty farmingPics gives an empty list, never null. Only the compress
     * path of each LocalMedia is set. For a prefix P from BaseActivity.getNetFilePath() and
     * farmingPics {"a.jpg", "b.jpg"}, the result holds two entries, in array order, with paths P +
     * "a.jpg" and P + "b.jpg".
     */
    public ArrayList<LocalMedia> getMedia() {
        ArrayList<LocalMedia> medias = new ArrayList<>();
        if (farmingPics != null && farmingPics.length > 0) {
            for (int i = 0; i < farmingPics.length; i++) {
                LocalMedia localMedia = new LocalMedia();
                // This is plain string concatenation, so no separator is added between the prefix
                // and the name. A null element becomes the text "null" after the prefix.
                localMedia.setCompressPath(BaseActivity.getNetFilePath() + farmingPics[i]);
                medias.add(localMedia);
            }
        }
        return medias;
    }

    /**
     * Lists every field, including those only ever set from a parcel. farmingPics goes through
     * Arrays.toString so its elements show instead of an array identity, and null fields print as
     * null.
     */
    @Override
    public String toString() {
        return "DayFarmingModel{" +
                "showDate='" + showDate + '\'' +
                ", landName='" + landName + '\'' +
                ", cropName='" + cropName + '\'' +
                ", farmerName='" + farmerName + '\'' +
                ", executeTimeStr='" + executeTimeStr + '\'' +
                ", farmingContent='" + farmingContent + '\'' +
                ", farmingDescription='" + farmingDescription + '\'' +
                ", propertyName='" + propertyName + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", list='" + list + '\'' +
                ", id=" + id +
                ", crupName='" + crupName + '\'' +
                ", farmingContentId=" + farmingContentId +
                ", farmPropertyId=" + farmPropertyId +
                ", farmPropertyBatch='" + farmPropertyBatch + '\'' +
                ", dosage=" + dosage +
                ", landId=" + landId +
                ", executeTime=" + executeTime +
                ", farmerId=" + farmerId +
                ", pics='" + pics + '\'' +
                ", type=" + type +
                ", farmId=" + farmId +
                ", description='" + description + '\'' +
                ", insertTime=" + insertTime +
                ", modifyTime=" + modifyTime +
                ", isDeleted='" + isDeleted + '\'' +
                ", finishTime='" + finishTime + '\'' +
                ", isread=" + isread +
                ", isClosed=" + isClosed +
                ", cropId='" + cropId + '\'' +
                ", crupContent='" + crupContent + '\'' +
                ", farmName='" + farmName + '\'' +
                ", dosages='" + dosages + '\'' +
                ", quantityUnit='" + quantityUnit + '\'' +
                ", capacityUnit='" + capacityUnit + '\'' +
                ", spec='" + spec + '\'' +
                ", plantId='" + plantId + '\'' +
                ", overtime='" + overtime + '\'' +
                ", state='" + state + '\'' +
                ", apitime='" + apitime + '\'' +
                ", apiFinishtime='" + apiFinishtime + '\'' +
                ", landSn='" + landSn + '\'' +
                ", plantSn='" + plantSn + '\'' +
                ", cropPicture='" + cropPicture + '\'' +
                ", isUseProperty='" + isUseProperty + '\'' +
                ", isHarvest='" + isHarvest + '\'' +
                ", commentImages='" + commentImages + '\'' +
                ", propertyCategoryName='" + propertyCategoryName + '\'' +
                ", farmingDayTime='" + farmingDayTime + '\'' +
                ", farmingDayTimeStr='" + farmingDayTimeStr + '\'' +
                ", farmingPics=" + Arrays.toString(farmingPics) +
                ", executeTimeStartStr='" + executeTimeStartStr + '\'' +
                ", executeTimeEndtStr='" + executeTimeEndtStr + '\'' +
                ", surplusStore='" + surplusStore + '\'' +
                ", warningId='" + warningId + '\'' +
                ", planArea=" + planArea +
                ", lifeCycleType=" + lifeCycleType +
                ", lifeCycleTypeName='" + lifeCycleTypeName + '\'' +
                '}';
    }

    /**
     * Mirrors writeToParcel: each read must match the write at the same position and of the same
     * kind, because Parcel stores no field names. It is reached through CREATOR.createFromParcel.
     */
    protected DayFarmingModel(Parcel in) {
        this.showDate = in.readString();
        this.landName = in.readString();
        this.cropName = in.readString();
        this.farmerName = in.readString();
        this.executeTimeStr = in.readString();
        this.farmingContent = in.readString();
        this.farmingDescription = in.readString();
        this.propertyName = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.list = in.readString();
        // readInt and readLong here pair with writeInt and writeLong above. Reading a long where
        // an int was written would consume the wrong number of bytes and misalign every later
        // field.
        this.id = in.readInt();
        this.crupName = in.readString();
        this.farmingContentId = in.readInt();
        this.farmPropertyId = in.readInt();
        this.farmPropertyBatch = in.readString();
        this.dosage = in.readDouble();
        this.landId = in.readInt();
        this.executeTime = in.readLong();
        this.farmerId = in.readInt();
        this.pics = in.readString();
        this.type = in.readInt();
        this.farmId = in.readInt();
        this.description = in.readString();
        this.insertTime = in.readLong();
        this.modifyTime = in.readLong();
        this.isDeleted = in.readString();
        this.finishTime = in.readString();
        this.isread = in.readInt();
        this.isClosed = in.readInt();
        this.cropId = in.readString();
        this.crupContent = in.readString();
        this.farmName = in.readString();
        this.dosages = in.readString();
        this.quantityUnit = in.readString();
        this.capacityUnit = in.readString();
        this.spec = in.readString();
        this.plantId = in.readString();
        this.overtime = in.readString();
        this.state = in.readString();
        this.apitime = in.readString();
        this.apiFinishtime = in.readString();
        this.landSn = in.readString();
        this.plantSn = in.readString();
        this.cropPicture = in.readString();
        this.isUseProperty = in.readString();
        this.isHarvest = in.readString();
        this.commentImages = in.readString();
        this.propertyCategoryName = in.readString();
        this.farmingDayTime = in.readString();
        this.farmingDayTimeStr = in.readString();
        // createStringArray returns null when a null array was written, so farmingPics is restored
        // as null rather than as an empty array.
        this.farmingPics = in.createStringArray();
        this.executeTimeStartStr = in.readString();
        this.executeTimeEndtStr = in.readString();
        this.surplusStore = in.readString();
        this.warningId = in.readString();
        // Reads the presence byte from writeToParcel. 0 means no double was written, so nothing
        // more is read for planArea; any other value means the next double belongs to it.
        if (in.readByte() == 0) {
            planArea = null;
        } else {
            planArea = in.readDouble();
        }
        // The second presence byte, for lifeCycleType, is read only after planArea's byte and its
        // optional double have been consumed.
        if (in.readByte() == 0) {
            lifeCycleType = null;
        } else {
            lifeCycleType = in.readDouble();
        }
        // This final read, with the reads above it, consumes the parcel exactly as writeToParcel
        // wrote it.
        this.lifeCycleTypeName = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR when unparceling, so it must stay public,
     * static and named this way.
     */
    public static final Creator<DayFarmingModel> CREATOR = new Creator<DayFarmingModel>() {
        @Override
        public DayFarmingModel createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which this anonymous class can reach because
            // it is nested in DayFarmingModel.
            return new DayFarmingModel(source);
        }

        @Override
        public DayFarmingModel[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, which Parcel uses when
            // reading arrays of this type.
            return new DayFarmingModel[size];
        }
    };
}
