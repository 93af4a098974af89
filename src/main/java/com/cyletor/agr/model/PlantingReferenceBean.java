/*
 * Carries the reference data for one crop lifecycle stage of a planting standard, including its
 * environment and operation list, and implements Android's Parcelable so it can travel inside
 * Bundles and Intents. writeToParcel flattens the fields in a fixed order, CREATOR rebuilds an
 * instance by passing the Parcel to the protected constructor, and that constructor must read the
 * fields back in exactly the same order. Nested EnvironmentBean and OperatingListBean values are
 * marshalled through their own Parcelable code.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PlantingReferenceBean implements Parcelable {

    private int cropLifecycleId;//生命周期id
    private String cropLifecycleName;//生命周期名称
    private EnvironmentBean environment;//环境
    private int id;
    private List<OperatingListBean> operatingList;//操作列表
    private int plantingStandardId;//种植标准的id
    private int sequence;//序号

    /**
     * Reads id, plantingStandardId, cropLifecycleId, cropLifecycleName, environment, operatingList
     * and sequence in the same order writeToParcel writes them, which differs from the field
     * declaration order; swapping any read or write would shift every later value.
     */
    protected PlantingReferenceBean(Parcel in) {
        id = in.readInt();
        plantingStandardId = in.readInt();
        cropLifecycleId = in.readInt();
        cropLifecycleName = in.readString();
        // Supplies EnvironmentBean's class loader so the nested Parcelable class can be resolved
        // during unmarshalling.
        environment = in.readParcelable(EnvironmentBean.class.getClassLoader());
        // Pairs with writeTypedList; a list written as null comes back as null, and an empty list
        // comes back as an empty ArrayList.
        operatingList = in.createTypedArrayList(OperatingListBean.CREATOR);
        sequence = in.readInt();
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of the given size whose slots are all null.
     */
    public static final Creator<PlantingReferenceBean> CREATOR = new Creator<PlantingReferenceBean>() {
        @Override
        public PlantingReferenceBean createFromParcel(Parcel in) {
            return new PlantingReferenceBean(in);
        }

        @Override
        public PlantingReferenceBean[] newArray(int size) {
            return new PlantingReferenceBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(plantingStandardId);
        dest.writeInt(cropLifecycleId);
        dest.writeString(cropLifecycleName);
        // writeParcelable records the nested object's class name before its contents, which is
        // what readParcelable in the constructor expects.
        dest.writeParcelable(environment, flags);
        dest.writeTypedList(operatingList);
        dest.writeInt(sequence);
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened contents hold no file descriptors.
        return 0;
    }

    public int getCropLifecycleId() {
        return cropLifecycleId;
    }

    public void setCropLifecycleId(int cropLifecycleId) {
        this.cropLifecycleId = cropLifecycleId;
    }

    public String getCropLifecycleName() {
        return cropLifecycleName;
    }

    public void setCropLifecycleName(String cropLifecycleName) {
        this.cropLifecycleName = cropLifecycleName;
    }

    public EnvironmentBean getEnvironment() {
        return environment;
    }

    public void setEnvironment(EnvironmentBean environment) {
        this.environment = environment;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlantingStandardId() {
        return plantingStandardId;
    }

    public void setPlantingStandardId(int plantingStandardId) {
        this.plantingStandardId = plantingStandardId;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public List<OperatingListBean> getOperatingList() {
        return operatingList;
    }

    public void setOperatingList(List<OperatingListBean> operatingList) {
        this.operatingList = operatingList;
    }

    /**
     * Prints fields in a different order than they are parcelled; environment and each list
     * element rely on their own toString.
     */
    @Override
    public String toString() {
        return "PlantingReferenceBean{" +
                "cropLifecycleId=" + cropLifecycleId +
                ", cropLifecycleName='" + cropLifecycleName + '\'' +
                ", environment=" + environment +
                ", id=" + id +
                ", plantingStandardId=" + plantingStandardId +
                ", sequence=" + sequence +
                ", operatingList=" + operatingList +
                '}';
    }
}
