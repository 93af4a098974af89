/*
 * Holds one device record as mutable fields with JavaBean-style getter and setter pairs and no
 * logic of its own: each setter overwrites its field and each getter hands it back unchanged. A
 * nested static monitorVOBean groups a monitorId, monitorName and url. The outer record keeps its
 * own monitorId and url beside that bean, and nothing in the code copies values between the two.
 * Fields never set keep Java defaults: 0 for ints, and null for strings and for monitorVO.
 */
package com.cyletor.agr.model;

public class DeviceTypeNameBySnModel {

    private int channel;
    /**
     * endOfTerm and endOfTermTamp are separate strings, as are timeOfComme and timeOfCommeTamp; no
     * code here derives one from the other, so each of the pair must be set on its own.
     */
    private String endOfTerm;
    private String endOfTermTamp;
    private int id;
    private String name;
    private String snNumber;
    /**
     * Reads 0 when never set, so an untouched record looks the same as one whose state was
     * explicitly set to 0.
     */
    private int onlineState;
    private int plotId;
    /**
     * The first and second device id and name fields are independent; setting an id leaves the
     * matching name as it was.
     */
    private int firstTheDeviceId;
    private String firstTheDeviceName;
    private String timeOfCommeTamp;
    private int secondTheDeviceId;
    private String secondTheDeviceName;
    private String version;
    private int gardenId;
    private String deviceData;
    /**
     * This outer url is a separate field from monitorVO's url; setUrl here changes only this one.
     */
    private String url;
    private String plotName;
    private String cropName;
    private String plotAdmin;
    private String operates;
    private String timeOfComme;
    private String commTech;
    private int controlType;
    private String gardenName;
    /**
     * Null until setMonitorVO runs, so a chained read such as getMonitorVO().getUrl() on a record
     * that never received one throws NullPointerException.
     */
    private monitorVOBean monitorVO;


    /**
     * Kept apart from monitorVO.monitorId; setMonitorId changes only this copy, so the two values
     * can differ.
     */
    private int monitorId;
    private int sort;


    public int getMonitorId() {
        return monitorId;
    }

    public void setMonitorId(int monitorId) {
        this.monitorId = monitorId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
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

    public String getSnNumber() {
        return snNumber;
    }

    public void setSnNumber(String snNumber) {
        this.snNumber = snNumber;
    }

    public int getFirstTheDeviceId() {
        return firstTheDeviceId;
    }

    public void setFirstTheDeviceId(int firstTheDeviceId) {
        this.firstTheDeviceId = firstTheDeviceId;
    }

    public String getFirstTheDeviceName() {
        return firstTheDeviceName;
    }

    public void setFirstTheDeviceName(String firstTheDeviceName) {
        this.firstTheDeviceName = firstTheDeviceName;
    }

    public int getSecondTheDeviceId() {
        return secondTheDeviceId;
    }

    public void setSecondTheDeviceId(int secondTheDeviceId) {
        this.secondTheDeviceId = secondTheDeviceId;
    }

    public String getSecondTheDeviceName() {
        return secondTheDeviceName;
    }

    public void setSecondTheDeviceName(String secondTheDeviceName) {
        this.secondTheDeviceName = secondTheDeviceName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }

    public int getPlotId() {
        return plotId;
    }

    public void setPlotId(int plotId) {
        this.plotId = plotId;
    }


    public String getTimeOfCommeTamp() {
        return timeOfCommeTamp;
    }

    public void setTimeOfCommeTamp(String timeOfCommeTamp) {
        this.timeOfCommeTamp = timeOfCommeTamp;
    }

    public String getEndOfTermTamp() {
        return endOfTermTamp;
    }

    public void setEndOfTermTamp(String endOfTermTamp) {
        this.endOfTermTamp = endOfTermTamp;
    }

    public String getTimeOfComme() {
        return timeOfComme;
    }

    public void setTimeOfComme(String timeOfComme) {
        this.timeOfComme = timeOfComme;
    }

    public String getEndOfTerm() {
        return endOfTerm;
    }

    public void setEndOfTerm(String endOfTerm) {
        this.endOfTerm = endOfTerm;
    }

    public String getCommTech() {
        return commTech;
    }

    public void setCommTech(String commTech) {
        this.commTech = commTech;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    /**
     * Declared to return Object although the field and setter use String, so callers get the
     * stored String typed as Object and need a cast to call String methods; getPlotAdmin and
     * getOperates below work the same way.
     */
    public Object getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public Object getPlotAdmin() {
        return plotAdmin;
    }

    public void setPlotAdmin(String plotAdmin) {
        this.plotAdmin = plotAdmin;
    }

    public Object getOperates() {
        return operates;
    }

    public void setOperates(String operates) {
        this.operates = operates;
    }

    public String getDeviceData() {
        return deviceData;
    }

    public void setDeviceData(String deviceData) {
        this.deviceData = deviceData;
    }

    public int getControlType() {
        return controlType;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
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

    public monitorVOBean getMonitorVO() {
        return monitorVO;
    }

    /**
     * Stores the given reference itself, so later changes made through that monitorVOBean are seen
     * through this record too.
     */
    public void setMonitorVO(monitorVOBean monitorVO) {
        this.monitorVO = monitorVO;
    }

    public int getSort() {
        return sort;
    }

    /**
     * A plain int with no bounds check; nothing in this class orders records by it.
     */
    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Static nested class, so it is created without an outer instance, as new
     * DeviceTypeNameBySnModel.monitorVOBean(); its fields default to 0 and null like the outer
     * ones.
     */
    public static class monitorVOBean {

        private int monitorId;
        private String monitorName;
        private String url;

        public int getMonitorId() {
            return monitorId;
        }

        public void setMonitorId(int monitorId) {
            this.monitorId = monitorId;
        }

        public String getMonitorName() {
            return monitorName;
        }

        public void setMonitorName(String monitorName) {
            this.monitorName = monitorName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


}
