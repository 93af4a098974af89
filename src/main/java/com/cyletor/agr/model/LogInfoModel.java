/*
 * Holds one log or spraying record as eighteen nullable strings, and lets Android pass it between
 * components through a Parcel. A Parcel stores values without names, so the only thing that ties a
 * written field to the one read back is that the Parcel constructor and writeToParcel handle the
 * fields in the same fixed order. CREATOR is how the framework rebuilds an instance. The getters
 * and setters give plain access to every field, with no checks or conversion.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LogInfoModel implements Parcelable {
    /** 图片url**/
    private String imageUrl;
    /** 图片类型**/
    private String imageType;
    /** 图片描述**/
    private String desc;
    /** 最低温度**/
    private String minTemperature;
    /** 最高温度**/
    private String maxTemperature;
    /** 创建日期**/
    private String createDate;
    /** 用药:类型 1、整枝、侧根去除 2、生长素 3、植保 4、营养**/
    private String type;
    /** 产品1**/
    private String product1;
    /** 产品1数量**/
    private String productNum1;
    /** 产品2**/
    private String product2;
    /** 产品2数量**/
    private String productNum2;
    /** 产品3**/
    private String product3;
    /** 产品3数量**/
    private String productNum3;
    /** 生长调节剂 activator**/
    private String agentia;
    /** 浓度 dose**/
    private String dose;
    /** 虫害:虫害种类**/
    private String worm;
    /** 虫害种类图片地址**/
    private String wormImage;
    /** 分类:1:日志,2:施药**/
    private String groupType;

    /**
     * The only constructor shown, and being protected it is reachable only from CREATOR,
     * subclasses and the same package. It reads the strings back in exactly the order
     * writeToParcel wrote them, so inserting, removing or reordering a field here without the same
     * change there shifts every later value into the wrong field. A null written on the other side
     * comes back as null.
     */
    protected LogInfoModel(Parcel in) {
        imageUrl = in.readString();
        imageType = in.readString();
        desc = in.readString();
        minTemperature = in.readString();
        maxTemperature = in.readString();
        createDate = in.readString();
        type = in.readString();
        product1 = in.readString();
        productNum1 = in.readString();
        product2 = in.readString();
        productNum2 = in.readString();
        product3 = in.readString();
        productNum3 = in.readString();
        agentia = in.readString();
        dose = in.readString();
        worm = in.readString();
        wormImage = in.readString();
        groupType = in.readString();
    }

    /**
     * Writes all eighteen fields as strings, nulls included, and the sequence must stay identical
     * to the one the constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(imageType);
        dest.writeString(desc);
        dest.writeString(minTemperature);
        dest.writeString(maxTemperature);
        dest.writeString(createDate);
        dest.writeString(type);
        dest.writeString(product1);
        dest.writeString(productNum1);
        dest.writeString(product2);
        dest.writeString(productNum2);
        dest.writeString(product3);
        dest.writeString(productNum3);
        dest.writeString(agentia);
        dest.writeString(dose);
        dest.writeString(worm);
        dest.writeString(wormImage);
        dest.writeString(groupType);
    }

    /**
     * Zero means the flattened form carries no file descriptors, which holds because every field
     * is a string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR when unparcelling, so it must stay public,
     * static and final and keep that name. createFromParcel hands the Parcel to the protected
     * constructor, and newArray returns an array of the requested size whose slots are all null.
     */
    public static final Creator<LogInfoModel> CREATOR = new Creator<LogInfoModel>() {
        @Override
        public LogInfoModel createFromParcel(Parcel in) {
            return new LogInfoModel(in);
        }

        @Override
        public LogInfoModel[] newArray(int size) {
            return new LogInfoModel[size];
        }
    };

    /**
     * Temperatures, product quantities, dates and the type codes are all kept as text, so any
     * numeric comparison or arithmetic has to parse them first and cope with null or non-numeric
     * values.
     */
    public String getMinTemperature() {
        return minTemperature;
    }

    public void setMinTemperature(String minTemperature) {
        this.minTemperature = minTemperature;
    }

    public String getMaxTemperature() {
        return maxTemperature;
    }

    public void setMaxTemperature(String maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProduct1() {
        return product1;
    }

    public void setProduct1(String product1) {
        this.product1 = product1;
    }

    public String getProductNum1() {
        return productNum1;
    }

    public void setProductNum1(String productNum1) {
        this.productNum1 = productNum1;
    }

    public String getProduct2() {
        return product2;
    }

    public void setProduct2(String product2) {
        this.product2 = product2;
    }

    public String getProductNum2() {
        return productNum2;
    }

    public void setProductNum2(String productNum2) {
        this.productNum2 = productNum2;
    }

    public String getProduct3() {
        return product3;
    }

    public void setProduct3(String product3) {
        this.product3 = product3;
    }

    public String getProductNum3() {
        return productNum3;
    }

    public void setProductNum3(String productNum3) {
        this.productNum3 = productNum3;
    }

    public String getAgentia() {
        return agentia;
    }

    public void setAgentia(String agentia) {
        this.agentia = agentia;
    }

    public String getDose() {
        return dose;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public String getWorm() {
        return worm;
    }

    public void setWorm(String worm) {
        this.worm = worm;
    }

    public String getWormImage() {
        return wormImage;
    }

    public void setWormImage(String wormImage) {
        this.wormImage = wormImage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    /**
     * Builds a name and value dump of the fields, where a null field shows as the text null inside
     * the quotes.
     */
    @Override
    public String toString() {
        return "LogInfoModel{" +
                "imageUrl='" + imageUrl + '\'' +
                ", imageType='" + imageType + '\'' +
                ", desc='" + desc + '\'' +
                ", minTemperature='" + minTemperature + '\'' +
                ", maxTemperature='" + maxTemperature + '\'' +
                ", createDate='" + createDate + '\'' +
                ", type='" + type + '\'' +
                ", product1='" + product1 + '\'' +
                ", productNum1='" + productNum1 + '\'' +
                ", product2='" + product2 + '\'' +
                ", productNum2='" + productNum2 + '\'' +
                ", product3='" + product3 + '\'' +
                ", productNum3='" + productNum3 + '\'' +
                ", agentia='" + agentia + '\'' +
                ", dose='" + dose + '\'' +
                ", worm='" + worm + '\'' +
                ", wormImage='" + wormImage + '\'' +
                '}';
    }
}
