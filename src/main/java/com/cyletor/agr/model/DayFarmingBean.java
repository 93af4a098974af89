/*
 * Carries one farming record: garden, land, crop and task ids and names, start and finish times,
 * work area, operator, feedback, and environmental readings kept as strings. As a Parcelable it
 * can be passed between Android components. writeToParcel flattens the fields in a fixed order,
 * and the protected constructor, reached through CREATOR, reads them back in that same order. As a
 * MultiItemEntity it reports one fixed view type to a multi-type list adapter. getMedia turns the
 * bar-separated picUrl into LocalMedia objects for the picture library.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Fields are declared below the Parcelable methods. Their declaration order does not matter; only
 * the read and write order in the parcel methods does.
 */
public class DayFarmingBean implements MultiItemEntity, Parcelable {
    /**
     * Rebuilds an instance from a parcel written by writeToParcel. A parcel holds no field names,
     * so each read must match the type and position of its write. One misplaced read would shift
     * every later value.
     */
    protected DayFarmingBean(Parcel in) {
        current = in.readInt();
        size = in.readInt();
        id = in.readInt();
        plantId = in.readInt();
        gardenId = in.readInt();
        gardenName = in.readString();
        landName = in.readString();
        landId = in.readInt();
        cropId = in.readInt();
        cropName = in.readString();
        farmingContentId = in.readInt();
        farmingContentName = in.readString();
        startTime = in.readString();
        finishTime = in.readString();
        // workArea is the only double here. Reading it with any other type would throw off every
        // field read after it.
        workArea = in.readDouble();
        type = in.readInt();
        recoveryCount = in.readInt();
        companyId = in.readInt();
        operatorId = in.readString();
        picUrl = in.readString();
        description = in.readString();
        feedback = in.readString();
        airTemperature = in.readString();
        airHumidity = in.readString();
        soilTemperature = in.readString();
        soilHumidity = in.readString();
        remarks = in.readString();
        farmingDayTimeStr = in.readString();
        farmingDayTime = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so renaming
     * or removing it breaks reading the object back.
     */
    public static final Creator<DayFarmingBean> CREATOR = new Creator<DayFarmingBean>() {
        @Override
        public DayFarmingBean createFromParcel(Parcel in) {
            return new DayFarmingBean(in);
        }

        @Override
        public DayFarmingBean[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new DayFarmingBean[size];
        }
    };

    @Override
    public int getItemType() {
        // Every instance reports view type 1, so a multi-type adapter renders all of them with the
        // layout it registers for type 1.
        return 1;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors. That fits, since only ints, one
        // double and strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor above: adding a field means
        // adding a write here and a read there at the same position. Null strings survive, since
        // writeString and readString carry null through.
        dest.writeInt(current);
        dest.writeInt(size);
        dest.writeInt(id);
        dest.writeInt(plantId);
        dest.writeInt(gardenId);
        dest.writeString(gardenName);
        dest.writeString(landName);
        dest.writeInt(landId);
        dest.writeInt(cropId);
        dest.writeString(cropName);
        dest.writeInt(farmingContentId);
        dest.writeString(farmingContentName);
        dest.writeString(startTime);
        dest.writeString(finishTime);
        dest.writeDouble(workArea);
        dest.writeInt(type);
        dest.writeInt(recoveryCount);
        dest.writeInt(companyId);
        dest.writeString(operatorId);
        dest.writeString(picUrl);
        dest.writeString(description);
        dest.writeString(feedback);
        dest.writeString(airTemperature);
        dest.writeString(airHumidity);
        dest.writeString(soilTemperature);
        dest.writeString(soilHumidity);
        dest.writeString(remarks);
        dest.writeString(farmingDayTimeStr);
        dest.writeString(farmingDayTime);
    }

    public String getLandName() {
        return landName;
    }

    public void setLandName(String landName) {
        this.landName = landName;
    }

    /**
     * Builds a new list on each call, so changes to it leave picUrl untouched. A null picUrl
     * yields an empty list.
     */
    public ArrayList<LocalMedia> getMedia() {
        ArrayList<LocalMedia> medias = new ArrayList<>();
        if (picUrl != null) {
            // The bar is escaped because split takes a regex, and a bare bar would be an empty
            // alternation that splits between every character. For example "a.jpg|b.jpg" gives two
            // pieces, and "a.jpg|" gives one, because split drops trailing empty pieces.
            String[] picArr = picUrl.split("\\|");
            if (picArr != null && picArr.length > 0) {
                for (int i = 0; i < picArr.length; i++) {
                    LocalMedia media = new LocalMedia();
                    // Each piece goes only into the compress path. Other LocalMedia properties
                    // keep whatever a new instance starts with.
                    media.setCompressPath(picArr[i]);
                    medias.add(media);
                }
            }
        }
        return medias;
    }

    /**
     * Held only in memory: the parcel methods neither write nor read it, so an instance rebuilt
     * from a parcel has it null. toString prints it with Arrays.toString, which shows null when
     * unset.
     */
    private PropertyDTOListBean[] propertyDTOList;
    private int current;
    private int size;
    private int id;
    private int plantId;
    private int gardenId;
    private String gardenName;
    private String landName;
    private int landId;
    private int cropId;
    private String cropName;
    private int farmingContentId;
    private String farmingContentName;
    private String startTime;
    private String finishTime;
    private double workArea;
    private int type;
    private int recoveryCount;
    private int companyId;
    private String operatorId;
    /**
     * Holds zero or more image paths joined by the bar character, which getMedia splits apart. The
     * setter stores the string exactly as given.
     */
    private String picUrl;

    private String description;
    private String feedback;
    /**
     * The environmental readings are plain strings, so this class does no parsing or unit
     * conversion on them.
     */
    private String airTemperature; //空气温度
    private String airHumidity;
    private String soilTemperature; //土壤温度
    private String soilHumidity;
    private String remarks;
    /**
     * Both day-time fields are set separately; nothing here derives one from the other.
     */
    private String farmingDayTimeStr;
    private String farmingDayTime;

    /**
     * Returns the stored array itself, so changes to its elements show through this bean.
     */
    public PropertyDTOListBean[] getPropertyDTOList() {
        return propertyDTOList;
    }

    public void setPropertyDTOList(PropertyDTOListBean[] propertyDTOList) {
        this.propertyDTOList = propertyDTOList;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLandId() {
        return landId;
    }

    public void setLandId(int landId) {
        this.landId = landId;
    }

    public int getCropId() {
        return cropId;
    }

    public void setCropId(int cropId) {
        this.cropId = cropId;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public int getFarmingContentId() {
        return farmingContentId;
    }

    public void setFarmingContentId(int farmingContentId) {
        this.farmingContentId = farmingContentId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public double getWorkArea() {
        return workArea;
    }

    public void setWorkArea(double workArea) {
        this.workArea = workArea;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRecoveryCount() {
        return recoveryCount;
    }

    public void setRecoveryCount(int recoveryCount) {
        this.recoveryCount = recoveryCount;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getPlantId() {
        return plantId;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public int getGardenId() {
        return gardenId;
    }

    public void setGardenId(int gardenId) {
        this.gardenId = gardenId;
    }

    public String getGardenName() {
        return gardenName;
    }

    public void setGardenName(String gardenName) {
        this.gardenName = gardenName;
    }

    public String getFarmingContentName() {
        return farmingContentName;
    }

    public void setFarmingContentName(String farmingContentName) {
        this.farmingContentName = farmingContentName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getAirTemperature() {
        return airTemperature;
    }

    public void setAirTemperature(String airTemperature) {
        this.airTemperature = airTemperature;
    }

    public String getAirHumidity() {
        return airHumidity;
    }

    public void setAirHumidity(String airHumidity) {
        this.airHumidity = airHumidity;
    }

    public String getSoilTemperature() {
        return soilTemperature;
    }

    public void setSoilTemperature(String soilTemperature) {
        this.soilTemperature = soilTemperature;
    }

    public String getSoilHumidity() {
        return soilHumidity;
    }

    public void setSoilHumidity(String soilHumidity) {
        this.soilHumidity = soilHumidity;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getFarmingDayTimeStr() {
        return farmingDayTimeStr;
    }

    public void setFarmingDayTimeStr(String farmingDayTimeStr) {
        this.farmingDayTimeStr = farmingDayTimeStr;
    }

    public String getFarmingDayTime() {
        return farmingDayTime;
    }

    public void setFarmingDayTime(String farmingDayTime) {
        this.farmingDayTime = farmingDayTime;
    }

    @Override
    public String toString() {
        // Only some string fields are wrapped in quotes. A null in an unquoted field such as
        // gardenName prints as null, and one in a quoted field such as cropName prints as 'null'.
        return "DayFarmingBean{" +
                "propertyDTOList=" + Arrays.toString(propertyDTOList) +
                ", current=" + current +
                ", size=" + size +
                ", id=" + id +
                ", plantId=" + plantId +
                ", gardenId=" + gardenId +
                ", gardenName=" + gardenName +
                ", landId=" + landId +
                ", cropId=" + cropId +
                ", cropName='" + cropName + '\'' +
                ", farmingContentId=" + farmingContentId +
                ", farmingContentName=" + farmingContentName +
                ", startTime='" + startTime + '\'' +
                ", finishTime='" + finishTime + '\'' +
                ", workArea=" + workArea +
                ", type=" + type +
                ", recoveryCount=" + recoveryCount +
                ", companyId=" + companyId +
                ", operatorId='" + operatorId + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", description=" + description +
                ", feedback=" + feedback +
                ", airTemperature='" + airTemperature + '\'' +
                ", airHumidity=" + airHumidity +
                ", soilTemperature=" + soilTemperature +
                ", soilHumidity=" + soilHumidity +
                ", remarks='" + remarks + '\'' +
                ", farmingDayTimeStr='" + farmingDayTimeStr + '\'' +
                ", farmingDayTime=" + farmingDayTime +
                '}';
    }
}
