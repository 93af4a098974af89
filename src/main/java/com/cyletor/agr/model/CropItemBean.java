/*
 * Describes one crop planting plan: several numeric ids, a plan name, crop name and image path, a
 * status, and begin and end given both as text and as long timestamps. It implements Parcelable so
 * it can be passed between Android components. writeToParcel flattens the fields in a fixed order,
 * and the protected constructor, reached through CREATOR, reads them back in that same order.
 * Otherwise the class is plain mutable state with getters, setters and a toString for logging.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CropItemBean implements Parcelable {

    /**
     * id : 18
     * "planName": "第一茬"
     * companyId : 1
     * gardenId : 1
     * plotId : 1
     * classificationId : 0
     * cropId : 1
     * "cropName": "生菜"
     * "cropImg": "/resource_pic/2019/12/34321924.png"
     * "planStatus": 0
     * "plantBeginTime": "2019-12-01"
     * "plantEndTime": "2020-03-01"
     * plantBeginTimestamp : 1575129600000
     * plantEndTimestamp : 1583020800000
     */

    private int id;
    private String planName;
    private int companyId;
    private int gardenId;
    private int plotId;
    private int classificationId;
    private int cropId;
    private String cropName;
    private String cropImg;
    private int planStatus;
    /**
     * The text dates and the long timestamps are stored separately, and setting one never updates
     * the other, so a caller changing a date must set both to keep them consistent.
     */
    private String plantBeginTime;
    private String plantEndTime;
    private long plantBeginTimestamp;
    private long plantEndTimestamp;

    /**
     * Reads fields in exactly the order and type that writeToParcel writes them: int, String, five
     * ints, two Strings, int, two Strings, two longs. Adding, removing or reordering a field on
     * one side without the other makes every later read take the wrong bytes. This is the only
     * constructor, so there is no public way to build an instance without a Parcel.
     */
    protected CropItemBean(Parcel in) {
        id = in.readInt();
        planName = in.readString();
        companyId = in.readInt();
        gardenId = in.readInt();
        plotId = in.readInt();
        classificationId = in.readInt();
        cropId = in.readInt();
        cropName = in.readString();
        cropImg = in.readString();
        planStatus = in.readInt();
        plantBeginTime = in.readString();
        plantEndTime = in.readString();
        plantBeginTimestamp = in.readLong();
        plantEndTimestamp = in.readLong();
    }

    /**
     * Android looks up this public static field by name to rebuild instances, so it must keep the
     * name CREATOR. createFromParcel delegates to the Parcel constructor, and newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<CropItemBean> CREATOR = new Creator<CropItemBean>() {
        @Override
        public CropItemBean createFromParcel(Parcel in) {
            return new CropItemBean(in);
        }

        @Override
        public CropItemBean[] newArray(int size) {
            return new CropItemBean[size];
        }
    };

    /**
     * The flags argument is ignored, and each field is written once in declaration order. String
     * fields may be null, because Parcel writes a null string and reads it back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(planName);
        dest.writeInt(companyId);
        dest.writeInt(gardenId);
        dest.writeInt(plotId);
        dest.writeInt(classificationId);
        dest.writeInt(cropId);
        dest.writeString(cropName);
        dest.writeString(cropImg);
        dest.writeInt(planStatus);
        dest.writeString(plantBeginTime);
        dest.writeString(plantEndTime);
        dest.writeLong(plantBeginTimestamp);
        dest.writeLong(plantEndTimestamp);
    }

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getGardenId() {
        return gardenId;
    }

    public void setGardenId(int gardenId) {
        this.gardenId = gardenId;
    }

    public int getPlotId() {
        return plotId;
    }

    public void setPlotId(int plotId) {
        this.plotId = plotId;
    }

    public int getClassificationId() {
        return classificationId;
    }

    public void setClassificationId(int classificationId) {
        this.classificationId = classificationId;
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

    public String getCropImg() {
        return cropImg;
    }

    public void setCropImg(String cropImg) {
        this.cropImg = cropImg;
    }

    public int getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }

    public String getPlantBeginTime() {
        return plantBeginTime;
    }

    public void setPlantBeginTime(String plantBeginTime) {
        this.plantBeginTime = plantBeginTime;
    }

    public String getPlantEndTime() {
        return plantEndTime;
    }

    public void setPlantEndTime(String plantEndTime) {
        this.plantEndTime = plantEndTime;
    }

    public long getPlantBeginTimestamp() {
        return plantBeginTimestamp;
    }

    public void setPlantBeginTimestamp(long plantBeginTimestamp) {
        this.plantBeginTimestamp = plantBeginTimestamp;
    }

    public long getPlantEndTimestamp() {
        return plantEndTimestamp;
    }

    public void setPlantEndTimestamp(long plantEndTimestamp) {
        this.plantEndTimestamp = plantEndTimestamp;
    }

    /**
     * Lists every field, with numbers unquoted and strings in single quotes, so a null cropImg
     * shows as cropImg='null'.
     */
    @Override
    public String toString() {
        return "CropItemBean{" +
                "id=" + id +
                ", planName='" + planName + '\'' +
                ", companyId=" + companyId +
                ", gardenId=" + gardenId +
                ", plotId=" + plotId +
                ", classificationId=" + classificationId +
                ", cropId=" + cropId +
                ", cropName='" + cropName + '\'' +
                ", cropImg='" + cropImg + '\'' +
                ", planStatus=" + planStatus +
                ", plantBeginTime='" + plantBeginTime + '\'' +
                ", plantEndTime='" + plantEndTime + '\'' +
                ", plantBeginTimestamp=" + plantBeginTimestamp +
                ", plantEndTimestamp=" + plantEndTimestamp +
                '}';
    }
}
