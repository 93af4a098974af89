/*
 * Holds one farm-supply entry as a flat set of fields, read and written through plain getters and
 * setters, and renders them with toString for logging. The item data (name, category, units,
 * stock, price and so on) sits beside usage figures for one record: a property id and name, a
 * dosage and an expense. No method reads another field or checks a value, so whatever a caller or
 * deserializer stores comes back unchanged. Apart from dosage and expense, each field starts at
 * the Java default (0, 0.0, false or null) until set.
 */
package com.cyletor.agr.model;

import java.io.Serializable;

public class PropertyDTOListBean implements Serializable {

    private int id;
    private int propertyId;
    private String propertyName;
    /**
     * Starts at -1056.14 rather than 0.0, so a bean whose dosage was never set returns that value
     * from getDosage and shows it in toString; a check for an unset dosage must compare against
     * this number, not zero.
     */
    private double dosage = -1056.14;
    /**
     * Uses the same -1056.14 starting value as dosage, so getExpense on a fresh bean returns
     * -1056.14, not 0.0.
     */
    private double expense = -1056.14;
    private String name;
    private int farmPropertyCategoryId;
    private String farmPropertyCategoryName;
    private String number;
    private double spec;
    private String quantityUnit;
    private String capacityUnit;
    private String useTime;
    private int useStandard;
    private String picUrl;
    private String content;
    private int farmId;
    /**
     * Typed as Object, so it may hold a boxed number, a string, any other object or null; callers
     * must check the runtime type before casting, and toString prints it through its own toString,
     * or as "null".
     */
    private Object isHave;
    private double useAvg;
    private String producer;
    private double stock;
    private String storageType;
    private double price;

    /**
     * Defaults to false and is the only field that toString leaves out, so logged output never
     * shows it.
     */
    private boolean hasOutStock;

    /**
     * The boolean getter takes the is prefix, giving isHasOutStock rather than getHasOutStock.
     */
    public boolean isHasOutStock() {
        return hasOutStock;
    }

    public void setHasOutStock(boolean hasOutStock) {
        this.hasOutStock = hasOutStock;
    }



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFarmPropertyCategoryId() {
        return farmPropertyCategoryId;
    }

    public void setFarmPropertyCategoryId(int farmPropertyCategoryId) {
        this.farmPropertyCategoryId = farmPropertyCategoryId;
    }

    public String getFarmPropertyCategoryName() {
        return farmPropertyCategoryName;
    }

    public void setFarmPropertyCategoryName(String farmPropertyCategoryName) {
        this.farmPropertyCategoryName = farmPropertyCategoryName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public double getSpec() {
        return spec;
    }

    public void setSpec(double spec) {
        this.spec = spec;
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

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public int getUseStandard() {
        return useStandard;
    }

    public void setUseStandard(int useStandard) {
        this.useStandard = useStandard;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFarmId() {
        return farmId;
    }

    public void setFarmId(int farmId) {
        this.farmId = farmId;
    }

    public Object getIsHave() {
        return isHave;
    }

    public void setIsHave(Object isHave) {
        this.isHave = isHave;
    }

    public double getUseAvg() {
        return useAvg;
    }

    public void setUseAvg(double useAvg) {
        this.useAvg = useAvg;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public double getStock() {
        return stock;
    }

    public void setStock(double stock) {
        this.stock = stock;
    }

    public String getStorageType() {
        return storageType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public double getDosage() {
        return dosage;
    }

    public void setDosage(double dosage) {
        this.dosage = dosage;
    }

    public double getExpense() {
        return expense;
    }

    public void setExpense(double expense) {
        this.expense = expense;
    }

    @Override
    public String toString() {
        // Lists every field except hasOutStock in declaration order; String fields are wrapped in
        // single quotes, so a null name prints as name='null', and doubles use Java's default
        // form, so a fresh bean shows dosage=-1056.14.
        return "PropertyDTOListBean{" +
                "id=" + id +
                ", propertyId=" + propertyId +
                ", propertyName='" + propertyName + '\'' +
                ", dosage=" + dosage +
                ", expense=" + expense +
                ", name='" + name + '\'' +
                ", farmPropertyCategoryId=" + farmPropertyCategoryId +
                ", farmPropertyCategoryName='" + farmPropertyCategoryName + '\'' +
                ", number='" + number + '\'' +
                ", spec=" + spec +
                ", quantityUnit='" + quantityUnit + '\'' +
                ", capacityUnit='" + capacityUnit + '\'' +
                ", useTime='" + useTime + '\'' +
                ", useStandard=" + useStandard +
                ", picUrl='" + picUrl + '\'' +
                ", content='" + content + '\'' +
                ", farmId=" + farmId +
                ", isHave=" + isHave +
                ", useAvg=" + useAvg +
                ", producer='" + producer + '\'' +
                ", stock=" + stock +
                ", storageType='" + storageType + '\'' +
                ", price=" + price +
                '}';
    }
}
