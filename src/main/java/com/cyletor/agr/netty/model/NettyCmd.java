/*
 * Holds one command decoded from a JSON push frame: routing values, an acknowledgement, a generic
 * payload and several status flags, each read and written through a plain getter and setter. Gson
 * fills it by field name, so the JSON keys must match the field names here, not the accessor
 * names.
 */
package com.cyletor.agr.netty.model;

public class NettyCmd<T> {

    private String sn;
    private String toUserId;
    private String ack;
    /**
     * NettyService decodes into the raw NettyCmd class, so Gson has no type for T, and a JSON
     * object here arrives as a map rather than a typed bean.
     */
    private T data;
    /**
     * Primitive fields stay 0 or false when the JSON lacks their key, so a missing value can't be
     * told from an explicit zero or false.
     */
    private int controlType;
    private String imagesUrl;
    private String uid;
    private int code;
    private long createTime;
    private String snNumber;
    private String deviceName;
    /**
     * Gson matches the key "isFail" to this field, not "fail", even though the accessors and
     * toString use fail.
     */
    private boolean isFail;
    private int cmd;
    private boolean isFinish;

    /**
     * The accessors drop the "is" from the field name, so bean-style tools see a property named
     * scrapAct while Gson still uses isScrapAct.
     */
    public boolean isScrapAct() {
        return isScrapAct;
    }

    public void setScrapAct(boolean scrapAct) {
        isScrapAct = scrapAct;
    }

    private boolean isScrapAct; //下刀操作
    private int scrap; //1 停刀 0开刀

    public int getScrap() {
        return scrap;
    }

    public void setScrap(int scrap) {
        this.scrap = scrap;
    }

    public int getControlType() {
        return controlType;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }


    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getAck() {
        return ack;
    }

    public void setAck(String ack) {
        this.ack = ack;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getImagesUrl() {
        return imagesUrl;
    }

    public void setImagesUrl(String imagesUrl) {
        this.imagesUrl = imagesUrl;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getSnNumber() {
        return snNumber;
    }

    public void setSnNumber(String snNumber) {
        this.snNumber = snNumber;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public boolean isFail() {
        return isFail;
    }

    public void setFail(boolean fail) {
        isFail = fail;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    /**
     * Same naming split as isScrapAct: the field is isType, while the accessors expose a boolean
     * property type.
     */
    private boolean isType;

    public boolean isType() {
        return isType;
    }

    public void setType(boolean type) {
        isType = type;
    }

    /**
     * Prints only part of the state. sn, toUserId, ack, controlType, scrap, isScrapAct, isFinish
     * and isType are left out, so a logged command won't show them.
     */
    @Override
    public String toString() {
        return "NettyCmd{" +
                "imagesUrl='" + imagesUrl + '\'' +
                ", uid='" + uid + '\'' +
                ", code=" + code +
                ", createTime=" + createTime +
                ", data=" + data +
                ", fail=" + isFail +
                ", snNumber='" + snNumber + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", cmd=" + cmd +
                '}';
    }
}
