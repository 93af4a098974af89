/*
 * Holds one farm-supply item as private fields exposed through getters and setters, with no
 * toString and no logic linking one field to another. The block comment lists each field with its
 * meaning and type. Values pass through unchanged, and every field starts at the Java default (0,
 * 0.0 or null) until set. Three double fields, spec, stock and useAvg, have setters that take int,
 * so only whole numbers can be stored through them while their getters still return double.
 */
package com.cyletor.agr.model;

import java.io.Serializable;

public class PropertyModel implements Serializable{
    /**
        id （Property－int）
        name （农资名称－string）
        farmPropertyCategoryId（农资分类标识－int）
        farmPropertyCategoryName（农资分类名称－string）
        number（编号－string）
        spec（规格－double）
        quantityUnit（数量单位－string）
        capacityUnit(容量单位－string)
        useTime(使用时间－string)
        useStandard(用量标准－int)
        picUrl(农资图片－string)
        content (作用（用途）－string)
        farmId(农场标识－int)
        isHave(是否有农资库存－Object)
        useAvg(使用平均值－double)
        producer(生产厂家－string)
        stock（库存－double）
        storageType(存放类型-string）
        price （参考单价－double）
     * */
    private int id;
    private String name;
    private int farmPropertyCategoryId;
    private String farmPropertyCategoryName;
    private String number ;
    private double spec;
    private String quantityUnit;
    private String capacityUnit;
    private String useTime;
    private int useStandard;
    private String picUrl;
    private String content;
    private int farmId;
    /**
     * Declared as Object, so a caller reading it must check the runtime type, and it is null
     * whenever nothing was stored.
     */
    private Object isHave;
    private double useAvg;
    private String producer;
    private double stock ;
    private String storageType;
    private double price;


    public String getCapacityUnit() {
        return capacityUnit;
    }

    public void setCapacityUnit(String capacityUnit) {
        this.capacityUnit = capacityUnit;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getQuantityUnit() {
        return quantityUnit;
    }

    public void setQuantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public double getSpec() {
        return spec;
    }

    /**
     * Takes an int and widens it to double, so setSpec(3) makes getSpec return 3.0; a fractional
     * value such as 2.5 cannot be passed without a cast, and casting it to int truncates it to 2.
     */
    public void setSpec(int spec) {
        this.spec = spec;
    }

    public double getStock() {
        return stock;
    }

    /**
     * Same int-to-double widening as setSpec: setStock(12) stores 12.0, and no fractional stock
     * can be set through this method.
     */
    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getStorageType() {
        return storageType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    public double getUseAvg() {
        return useAvg;
    }

    /**
     * Like setSpec and setStock, accepts only an int, so a useAvg set here is always a whole
     * number held as a double.
     */
    public void setUseAvg(int useAvg) {
        this.useAvg = useAvg;
    }

    public int getUseStandard() {
        return useStandard;
    }

    public void setUseStandard(int useStandard) {
        this.useStandard = useStandard;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }
}
