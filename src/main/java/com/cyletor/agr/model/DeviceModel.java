/*
 * Holds one device's status as plain fields with getters and setters. These cover air readings as
 * text, position and percentage values, and online state with its change time. They also hold
 * timestamps, a monitor URL and two nested objects, one of which is the DataBeanX class declared
 * below, with its own group of fields (cmd, ext, typ, uid, ver). No method checks or derives a
 * value; each setter stores its argument as given.
 */
package com.cyletor.agr.model;

public class DeviceModel {
    private int act;
    private String ah;//空气湿度
    private String at;//空气温度
    private int current;
    private String ie;
    /**
     * Timestamps are stored as long with no unit applied here; this class never compares or
     * converts them.
     */
    private long lastActivateTime;
    private long lastUpdateTime;
    private DataBeanX data;
    private VoBean vo;
    private int psize;
    private String monitorUrl;
    private int pos;
    /**
     * No setter checks ranges, so percent, pos and lastPos can hold any int; nothing ties lastPos
     * to earlier values of pos.
     */
    private int percent;
    private int lastPos;
    /**
     * online and onlineChangeTime are set separately; changing online does not update the change
     * time.
     */
    private boolean online;
    private long onlineChangeTime;

    public String getMonitorUrl() {
        return monitorUrl;
    }

    public void setMonitorUrl(String monitorUrl) {
        this.monitorUrl = monitorUrl;
    }

    public VoBean getVo() {
        return vo;
    }

    public void setVo(VoBean vo) {
        this.vo = vo;
    }

    public String getIe() {
        return ie;
    }

    public void setIe(String ie) {
        this.ie = ie;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public long getOnlineChangeTime() {
        return onlineChangeTime;
    }

    public void setOnlineChangeTime(long onlineChangeTime) {
        this.onlineChangeTime = onlineChangeTime;
    }

    public long getLastActivateTime() {
        return lastActivateTime;
    }

    public void setLastActivateTime(long lastActivateTime) {
        this.lastActivateTime = lastActivateTime;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }


    public int getPsize() {
        return psize;
    }

    public void setPsize(int psize) {
        this.psize = psize;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public String getAt() {
        return at;
    }

    public void setAt(String at) {
        this.at = at;
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getAh() {
        return ah;
    }

    public void setAh(String ah) {
        this.ah = ah;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getLastPos() {
        return lastPos;
    }

    public void setLastPos(int lastPos) {
        this.lastPos = lastPos;
    }

    /**
     * Covers all sixteen fields, in an order different from the declarations; data and vo print
     * through their own toString, or as "null" when unset.
     */
    @Override
    public String toString() {
        return "DeviceModel{" +
                "ie='" + ie + '\'' +
                ", lastUpdateTime=" + lastUpdateTime +
                ", online=" + online +
                ", onlineChangeTime=" + onlineChangeTime +
                ", lastActivateTime=" + lastActivateTime +
                ", data=" + data +
                ", vo=" + vo +
                ", psize=" + psize +
                ", current=" + current +
                ", at='" + at + '\'' +
                ", monitorUrl='" + monitorUrl + '\'' +
                ", act=" + act +
                ", pos=" + pos +
                ", ah='" + ah + '\'' +
                ", percent=" + percent +
                ", lastPos=" + lastPos +
                '}';
    }

    /**
     * Declared static, so it can be created without a DeviceModel; one is attached through
     * setData.
     */
    public static class DataBeanX {
        private String cmd;
        private ExtBean ext;
        private String typ;
        /**
         * Typed as Object, so any value type can be stored; callers must check its type before
         * casting.
         */
        private Object uid;
        private String ver;

        public String getTyp() {
            return typ;
        }

        public void setTyp(String typ) {
            this.typ = typ;
        }

        public String getCmd() {
            return cmd;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public Object getUid() {
            return uid;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

        public String getVer() {
            return ver;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }

        public ExtBean getExt() {
            return ext;
        }

        public void setExt(ExtBean ext) {
            this.ext = ext;
        }

        /**
         * Lists all five fields; ext prints through its own toString, or as "null" when unset.
         */
        @Override
        public String toString() {
            return "DataBeanX{" +
                    "typ='" + typ + '\'' +
                    ", cmd='" + cmd + '\'' +
                    ", uid=" + uid +
                    ", ver='" + ver + '\'' +
                    ", ext=" + ext +
                    '}';
        }
    }

}
