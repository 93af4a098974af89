/*
 * Mirrors the three-level JSON message sketched in the comment below as nested static classes.
 * This outer bean holds status and timing values plus data. DataBeanX holds header strings plus
 * ext, ExtBean holds counters and identifiers plus data, and DataBean holds the numeric readings.
 * Reading a value means walking getData().getExt().getData(), and any level can be null if the
 * message lacked it, so each step needs a null check. All four classes are mutable, with one
 * getter and setter per field and no logic of their own.
 */
package com.cyletor.agr.model;

public class SoilBeanModel {


    /**
     * data : {"typ":"ECT","cmd":"DSRPT","ver":"0.2.0.1","ext":{"data":{"st":17.7,"sh":77.7,"st2":17.7,"sh2":77.7,"st3":17.7,"sh3":77.7,"st4":28.8,"sh4":42.6,"ph":null,"st5":null,"sh5":null},"dtp":0,"dvr":null,"ie":"203024233","id":null,"tm":null,"sn":0}}
     * lastUpdateTime : 1532329272883
     * ie : 203024233
     * online : true
     * onlineChangeTime : 0
     * lastActivateTime : -1
     * vo : null
     */

    private DataBeanX data;
    /**
     * Held as a long because the sample value has thirteen digits, which is too large for an int,
     * whose maximum is 2147483647.
     */
    private long lastUpdateTime;
    private String ie;
    /**
     * Primitive boolean, so an absent value reads as false rather than null. The getter follows
     * the isOnline naming used for boolean properties.
     */
    private boolean online;
    /**
     * Primitive int that defaults to 0 when never set, which equals the sample value, so an unset
     * value and a real 0 look the same.
     */
    private int onlineChangeTime;
    /**
     * The sample carries -1 here, so negative values must be allowed. A primitive long defaults to
     * 0 when never set, which is distinct from that -1.
     */
    private long lastActivateTime;
    /**
     * Typed as Object because the sample only shows null, so any non-null value must be checked
     * with instanceof before it is cast.
     */
    private Object vo;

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

    public int getOnlineChangeTime() {
        return onlineChangeTime;
    }

    public void setOnlineChangeTime(int onlineChangeTime) {
        this.onlineChangeTime = onlineChangeTime;
    }

    public long getLastActivateTime() {
        return lastActivateTime;
    }

    public void setLastActivateTime(long lastActivateTime) {
        this.lastActivateTime = lastActivateTime;
    }

    public Object getVo() {
        return vo;
    }

    public void setVo(Object vo) {
        this.vo = vo;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Middle level of the message, holding three header strings, uid and the ext payload. uid does
     * not appear in the sample, so it stays null unless a message supplies it.
     */
    public static class DataBeanX {
        /**
         * typ : ECT
         * cmd : DSRPT
         * ver : 0.2.0.1
         * ext : {"data":{"st":17.7,"sh":77.7,"st2":17.7,"sh2":77.7,"st3":17.7,"sh3":77.7,"st4":28.8,"sh4":42.6,"ph":null,"st5":null,"sh5":null},"dtp":0,"dvr":null,"ie":"203024233","id":null,"tm":null,"sn":0}
         */

        private String typ;
        private String cmd;
        private String uid;
        private String ver;
        private ExtBean ext;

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

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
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
         * Third level, reached through DataBeanX.getExt(). Its data field holds the readings, dtp
         * and sn are primitive ints, and dvr and tm are Object because the sample gives them only
         * as null.
         */
        public static class ExtBean {
            /**
             * data : {"st":17.7,"sh":77.7,"st2":17.7,"sh2":77.7,"st3":17.7,"sh3":77.7,"st4":28.8,"sh4":42.6,"ph":null,"st5":null,"sh5":null}
             * dtp : 0
             * dvr : null
             * ie : 203024233
             * id : null
             * tm : null
             * sn : 0
             */

            private DataBean data;
            /**
             * Primitive int, so a missing value reads as 0, the same as the sample value.
             */
            private int dtp;
            /**
             * Object-typed like tm, so the type is left open and callers must test the runtime
             * type before use.
             */
            private Object dvr;
            private String ie;
            private String id;
            private Object tm;
            private int sn;

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public String getIe() {
                return ie;
            }

            public void setIe(String ie) {
                this.ie = ie;
            }

            public int getDtp() {
                return dtp;
            }

            public void setDtp(int dtp) {
                this.dtp = dtp;
            }

            public Object getDvr() {
                return dvr;
            }

            public void setDvr(Object dvr) {
                this.dvr = dvr;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getTm() {
                return tm;
            }

            public void setTm(Object tm) {
                this.tm = tm;
            }

            public int getSn() {
                return sn;
            }

            public void setSn(int sn) {
                this.sn = sn;
            }

            /**
             * Innermost level, holding eight primitive double readings and three boxed Double
             * ones. The primitives read as 0.0 when absent, so a true zero reading and a missing
             * one cannot be told apart.
             */
            public static class DataBean {
                /**
                 * st : 17.7
                 * sh : 77.7
                 * st2 : 17.7
                 * sh2 : 77.7
                 * st3 : 17.7
                 * sh3 : 77.7
                 * st4 : 28.8
                 * sh4 : 42.6
                 * ph : null
                 * st5 : null
                 * sh5 : null
                 */

                private double st;
                private double sh;
                private double st2;
                private double sh2;
                private double st3;
                private double sh3;
                private double st4;
                private double sh4;
                /**
                 * ph, st5 and sh5 are boxed Double because the sample sends them as null.
                 * Assigning getPh() to a double, or using it in arithmetic, unboxes it and throws
                 * NullPointerException when it is null.
                 */
                private Double ph;
                private Double st5;
                private Double sh5;

                public double getSt() {
                    return st;
                }

                public void setSt(double st) {
                    this.st = st;
                }

                public double getSh() {
                    return sh;
                }

                public void setSh(double sh) {
                    this.sh = sh;
                }

                public double getSt2() {
                    return st2;
                }

                public void setSt2(double st2) {
                    this.st2 = st2;
                }

                public double getSh2() {
                    return sh2;
                }

                public void setSh2(double sh2) {
                    this.sh2 = sh2;
                }

                public double getSt3() {
                    return st3;
                }

                public void setSt3(double st3) {
                    this.st3 = st3;
                }

                public double getSh3() {
                    return sh3;
                }

                public void setSh3(double sh3) {
                    this.sh3 = sh3;
                }

                public double getSt4() {
                    return st4;
                }

                public void setSt4(double st4) {
                    this.st4 = st4;
                }

                public double getSh4() {
                    return sh4;
                }

                public void setSh4(double sh4) {
                    this.sh4 = sh4;
                }

                public Double getPh() {
                    return ph;
                }

                public void setPh(Double ph) {
                    this.ph = ph;
                }

                public Double getSt5() {
                    return st5;
                }

                public void setSt5(Double st5) {
                    this.st5 = st5;
                }

                public Double getSh5() {
                    return sh5;
                }

                public void setSh5(Double sh5) {
                    this.sh5 = sh5;
                }
            }
        }
    }
}
