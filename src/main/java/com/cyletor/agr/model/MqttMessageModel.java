/*
 * Mirrors a message made of a command string, type and version strings, and an ExtBean payload.
 * Every field is plain storage, with no parsing or validation. ExtBean in turn holds a DataBean
 * plus identifier and text fields and two ints, which gives a two-level object tree.
 */
package com.cyletor.agr.model;

public class MqttMessageModel {

    private String cmd;
    private ExtBean ext;
    private String typ;
    private String ver;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public String getTyp() {
        return typ;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    /**
     * Being static, it can be created on its own, by code or by reflection, without an enclosing
     * MqttMessageModel. dtp and sn are primitive ints that stay 0 until set, so a 0 cannot be told
     * apart from a value that was never assigned.
     */
    public static class ExtBean {
        private DataBean data;
        private int dtp;
        private String dvr;
        private String id;
        private String ie;
        private int sn;
        private String tm;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public int getDtp() {
            return dtp;
        }

        public void setDtp(int dtp) {
            this.dtp = dtp;
        }

        public String getDvr() {
            return dvr;
        }

        public void setDvr(String dvr) {
            this.dvr = dvr;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIe() {
            return ie;
        }

        public void setIe(String ie) {
            this.ie = ie;
        }

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getTm() {
            return tm;
        }

        public void setTm(String tm) {
            this.tm = tm;
        }
    }
}
