/*
 * Models a device status record as four nested levels of mutable beans. The outer record holds
 * online flags and times plus a DataBeanX. That DataBeanX holds cmd, typ and ver plus an ExtBean,
 * and the ExtBean holds a DataBean of numeric readings. Each level has only getter and setter
 * pairs, so reaching a reading means walking getData().getExt().getData(), and each link in that
 * chain is null until its setter runs. Unset numbers read 0 or 0.0, and the flag reads false.
 */
package com.cyletor.agr.model;

public class DeviceWeatherModel {

    /**
     * Null until setData is called, so any chained read through it on a fresh instance throws
     * NullPointerException.
     */
    private DataBeanX data;
    /**
     * This outer ie is a separate field from ExtBean's ie; setting one leaves the other unchanged.
     */
    private String ie;
    private long lastActivateTime;
    private long lastUpdateTime;
    /**
     * Defaults to false, so a record whose flag was never set reads as not online.
     */
    private boolean online;
    /**
     * Unlike the two long time fields this is an int, capped at 2,147,483,647, so a long value
     * needs an explicit narrowing cast before setOnlineChangeTime accepts it.
     */
    private int onlineChangeTime;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public String getIe() {
        return ie;
    }

    public void setIe(String ie) {
        this.ie = ie;
    }

    public long getLastActivateTime() {
        return lastActivateTime;
    }

    public void setLastActivateTime(long lastActivateTime) {
        this.lastActivateTime = lastActivateTime;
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

    public int getOnlineChangeTime() {
        return onlineChangeTime;
    }

    public void setOnlineChangeTime(int onlineChangeTime) {
        this.onlineChangeTime = onlineChangeTime;
    }

    /**
     * Static nested class, created as new DeviceWeatherModel.DataBeanX() without an outer
     * instance; the same holds for ExtBean and DataBean inside it.
     */
    public static class DataBeanX {

        private String cmd;
        /**
         * Null until setExt is called, which breaks the chain down to the readings in the same way
         * data does at the outer level.
         */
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
         * Middle level of the chain: it carries its own data link down to DataBean beside plain
         * int and String fields.
         */
        public static class ExtBean {

            /**
             * A third null link in the chain; getExt().getData() returns null until setData runs
             * on this ExtBean.
             */
            private DataBean data;
            private int dtp;
            private String dvr;
            private String id;
            private String ie;
            private int sn;
            /**
             * Stored exactly as given; no parsing or format check happens here, so callers must
             * convert it themselves.
             */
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

            /**
             * Leaf level holding the readings: most are doubles, while drs, mains and subs are
             * ints, so a fractional value needs an explicit cast that drops the fraction before
             * those setters take it, for example (int) 2.7 stores 2.
             */
            public static class DataBean {

                /**
                 * Each reading defaults to 0.0 or 0 when unset, which cannot be told apart from a
                 * reading that was set to zero.
                 */
                private double ah;
                private double ap;
                private double at;
                private double cur;
                private int drs;
                private int mains;
                private double rf;
                private double sh;
                private double st;
                private int subs;
                private double trf;
                private double vlt;
                private double wd;
                private double ws;


                public double getAh() {
                    return ah;
                }

                public void setAh(double ah) {
                    this.ah = ah;
                }

                public double getAp() {
                    return ap;
                }

                public void setAp(double ap) {
                    this.ap = ap;
                }

                public double getAt() {
                    return at;
                }

                public void setAt(double at) {
                    this.at = at;
                }

                public double getCur() {
                    return cur;
                }

                public void setCur(double cur) {
                    this.cur = cur;
                }

                public int getDrs() {
                    return drs;
                }

                public void setDrs(int drs) {
                    this.drs = drs;
                }

                public int getMains() {
                    return mains;
                }

                public void setMains(int mains) {
                    this.mains = mains;
                }

                public double getRf() {
                    return rf;
                }

                public void setRf(double rf) {
                    this.rf = rf;
                }

                public double getSh() {
                    return sh;
                }

                public void setSh(double sh) {
                    this.sh = sh;
                }

                public double getSt() {
                    return st;
                }

                public void setSt(double st) {
                    this.st = st;
                }

                public int getSubs() {
                    return subs;
                }

                public void setSubs(int subs) {
                    this.subs = subs;
                }

                public double getTrf() {
                    return trf;
                }

                public void setTrf(double trf) {
                    this.trf = trf;
                }

                public double getVlt() {
                    return vlt;
                }

                public void setVlt(double vlt) {
                    this.vlt = vlt;
                }

                public double getWd() {
                    return wd;
                }

                public void setWd(double wd) {
                    this.wd = wd;
                }

                public double getWs() {
                    return ws;
                }

                /**
                 * Like every setter in this chain it stores the value with no range or NaN check,
                 * so Double.NaN or a negative value is kept exactly as given.
                 */
                public void setWs(double ws) {
                    this.ws = ws;
                }
            }
        }
    }
}
