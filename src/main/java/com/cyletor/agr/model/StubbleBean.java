/*
 * Holds a record with a name, a yield, start and end planting times, a growth count and a list of
 * lifecycles, mirroring the JSON sample below. It implements Android's Parcelable so it can be
 * passed between components in a Parcel. The Parcel constructor and writeToParcel must read and
 * write the same seven fields in the same order. CREATOR is how the framework rebuilds instances,
 * and every other field stays at its default after a round trip.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StubbleBean implements Parcelable {

    /**
     * sumGrowthCount : 90
     * createBy : null
     * updateBy : null
     * createByName : null
     * updateByName : null
     * createTime : null
     * updateTime : null
     * remarks : null
     * id : 8
     * stubbleName : 苔景6号试验无土基质
     * yield : 3.0
     * startPlantingTime : 2019-03-03
     * endPlantingTime : 2019-06-03
     * stubbleImage : null
     * updateTimestamp : null
     * createTimestamp : null
     * cropLifecycles : []
     */

    private int sumGrowthCount;
    /**
     * These Object-typed fields down to remarks, the two timestamp fields and cropLifecycles are
     * never written to the Parcel, so after unparceling they are always null.
     */
    private Object createBy;
    private Object updateBy;
    private Object createByName;
    private Object updateByName;
    private Object createTime;
    private Object updateTime;
    private Object remarks;
    private int id;
    private String stubbleName;
    /**
     * A double, so a sample value such as 3.0 round-trips exactly through writeDouble and
     * readDouble.
     */
    private double yield;
    private String startPlantingTime;
    private String endPlantingTime;
    private String stubbleImage;
    private Object updateTimestamp;
    private Object createTimestamp;
    /**
     * Wildcard element type, so items come out as Object and nothing but null can be added through
     * this reference.
     */
    private List<?> cropLifecycles;

    /**
     * The only constructor, so no instance can be built with new StubbleBean(); code in this
     * package or a subclass must pass a Parcel.
     */
    protected StubbleBean(Parcel in) {
        // Read order must match writeToParcel exactly. id and sumGrowthCount are both ints, so
        // swapping them on one side would not fail but would silently exchange their values, for
        // example id 8 and count 90 coming back as id 90 and count 8.
        id = in.readInt();
        sumGrowthCount = in.readInt();
        stubbleName = in.readString();
        yield = in.readDouble();
        startPlantingTime = in.readString();
        endPlantingTime = in.readString();
        // readString returns null when a null was written, so a missing image survives the trip as
        // null.
        stubbleImage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(sumGrowthCount);
        dest.writeString(stubbleName);
        dest.writeDouble(yield);
        dest.writeString(startPlantingTime);
        dest.writeString(endPlantingTime);
        dest.writeString(stubbleImage);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors that need special handling.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR when rebuilding the object, so
     * renaming or removing it breaks unparceling.
     */
    public static final Creator<StubbleBean> CREATOR = new Creator<StubbleBean>() {
        @Override
        public StubbleBean createFromParcel(Parcel in) {
            return new StubbleBean(in);
        }

        @Override
        public StubbleBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new StubbleBean[size];
        }
    };

    public int getSumGrowthCount() {
        return sumGrowthCount;
    }

    public void setSumGrowthCount(int sumGrowthCount) {
        this.sumGrowthCount = sumGrowthCount;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public Object getCreateByName() {
        return createByName;
    }

    public void setCreateByName(Object createByName) {
        this.createByName = createByName;
    }

    public Object getUpdateByName() {
        return updateByName;
    }

    public void setUpdateByName(Object updateByName) {
        this.updateByName = updateByName;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStubbleName() {
        return stubbleName;
    }

    public void setStubbleName(String stubbleName) {
        this.stubbleName = stubbleName;
    }

    public double getYield() {
        return yield;
    }

    public void setYield(double yield) {
        this.yield = yield;
    }

    public String getStartPlantingTime() {
        return startPlantingTime;
    }

    public void setStartPlantingTime(String startPlantingTime) {
        this.startPlantingTime = startPlantingTime;
    }

    public String getEndPlantingTime() {
        return endPlantingTime;
    }

    public void setEndPlantingTime(String endPlantingTime) {
        this.endPlantingTime = endPlantingTime;
    }

    public String getStubbleImage() {
        return stubbleImage;
    }

    public void setStubbleImage(String stubbleImage) {
        this.stubbleImage = stubbleImage;
    }

    public Object getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(Object updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public Object getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(Object createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public List<?> getCropLifecycles() {
        return cropLifecycles;
    }

    public void setCropLifecycles(List<?> cropLifecycles) {
        this.cropLifecycles = cropLifecycles;
    }
}
