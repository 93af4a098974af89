/*
 * Holds the values reported for one device as a mutable bean. Every field is private and is
 * reached only through its own getter and setter, with no checks, conversion or logic linking one
 * field to another. The numeric settings are primitive ints that read as 0 until they are set. The
 * text fields, the nested data bean and the two lists read as null until set, and mode alone is a
 * boxed Integer, so it can also stay null. Fields are declared in several blocks spread between
 * the accessors, so a field can sit far from its getter.
 */
package com.cyletor.agr.model;

import java.util.List;

/**
 * @ClassName: NettyDeviceBean
 * @Description: 设备bean类
 */
public class NettyDeviceBean {

    /**
     * A primitive int, so callers cannot tell an unset sid from one explicitly set to 0.
     */
    private int sid;
    /**
     * Boxed Integer, unlike the other numeric fields, so getMode can return null, and unboxing
     * that result into an int throws NullPointerException.
     */
    private Integer mode;
    /**
     * Defaults to false and is read through isRemove, the bean naming used for a boolean property.
     */
    private boolean remove;
    private int type;

    /**
     * Returns the stored Integer as is, null included, and never substitutes a default.
     */
    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public boolean isRemove() {
        return remove;
    }

    public void setRemove(boolean remove) {
        this.remove = remove;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    /**
     * Returns the field declared further down; the order of declarations inside a class does not
     * matter to its methods.
     */
    public HangingDataBean getData() {
        return data;
    }

    public void setData(HangingDataBean data) {
        this.data = data;
    }

    private HangingDataBean data;  //挂包数据
    /**
     * Of the fields in this block, csq, ie, ah and at are Strings and start as null; every other
     * numeric one is an int that starts at 0.
     */
    private String csq;
    private int autoscrap;
    private int ctrlm;
    private int ctype;
    private int dinit;
    private int dirct;
    private int htalarm;
    private int htfresh;
    private String ie;
    private int kmhum;
    private int lmtemp;
    private int mcount;
    private int mdhum;
    private int mintemp;
    private int mspeed;
    private int mtype;
    private int ollevel;
    private int overlap;
    private int phtm;
    private int rthum;
    private int stlevel;
    private int stperiod;
    private int tadjust;
    private int timehum;
    /**
     * Null until setClst runs. The getter returns this same list rather than a copy, so a caller
     * that adds or removes entries changes the list this bean holds.
     */
    private List<ClstBean> clst;
    private int dehum;
    private int lock;
    private String ah;
    private String at;
    private int alrmlcn;

    public int getAlrmlcn() {
        return alrmlcn;
    }

    public void setAlrmlcn(int alrmlcn) {
        this.alrmlcn = alrmlcn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Shared in the same way as clst: getAlrmlst returns the stored list itself, or null when none
     * was set.
     */
    private List<AlrmlstBean> alrmlst;
    /**
     * Two independent counters, so setting one never changes the other or any list in this bean.
     */
    private int acount;
    private int bcount;

    public int getAcount() {
        return acount;
    }

    public void setAcount(int acount) {
        this.acount = acount;
    }

    public int getBcount() {
        return bcount;
    }

    public void setBcount(int bcount) {
        this.bcount = bcount;
    }

    /**
     * Stored separately, each with its own setter, and nothing here compares the two values.
     */
    private int maxcur;
    private int mincur;

    /**
     * opmd and optr start as null, and ppos and psize start at 0.
     */
    private  String opmd;
    private  String optr;
    private  int ppos;
    private  int psize;

    public String getOpmd() {
        return opmd;
    }

    public void setOpmd(String opmd) {
        this.opmd = opmd;
    }

    public String getOptr() {
        return optr;
    }

    public void setOptr(String optr) {
        this.optr = optr;
    }

    public int getPpos() {
        return ppos;
    }

    public void setPpos(int ppos) {
        this.ppos = ppos;
    }

    public int getPsize() {
        return psize;
    }

    public void setPsize(int psize) {
        this.psize = psize;
    }

    public int getMaxcur() {
        return maxcur;
    }

    public void setMaxcur(int maxcur) {
        this.maxcur = maxcur;
    }

    public int getMincur() {
        return mincur;
    }

    public void setMincur(int mincur) {
        this.mincur = mincur;
    }

    /**
     * Passes the stored String through unchanged, so callers must allow for null.
     */
    public String getCsq() {
        return csq;
    }

    public void setCsq(String csq) {
        this.csq = csq;
    }

    public int getAutoscrap() {
        return autoscrap;
    }

    public void setAutoscrap(int autoscrap) {
        this.autoscrap = autoscrap;
    }

    public int getCtrlm() {
        return ctrlm;
    }

    public void setCtrlm(int ctrlm) {
        this.ctrlm = ctrlm;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public int getDinit() {
        return dinit;
    }

    public void setDinit(int dinit) {
        this.dinit = dinit;
    }

    public int getDirct() {
        return dirct;
    }

    public void setDirct(int dirct) {
        this.dirct = dirct;
    }

    public int getHtalarm() {
        return htalarm;
    }

    public void setHtalarm(int htalarm) {
        this.htalarm = htalarm;
    }

    public int getHtfresh() {
        return htfresh;
    }

    public void setHtfresh(int htfresh) {
        this.htfresh = htfresh;
    }

    /**
     * ie is text, while most neighbouring values are ints, so callers compare it as a String.
     */
    public String getIe() {
        return ie;
    }

    public void setIe(String ie) {
        this.ie = ie;
    }

    public int getKmhum() {
        return kmhum;
    }

    public void setKmhum(int kmhum) {
        this.kmhum = kmhum;
    }

    public int getLmtemp() {
        return lmtemp;
    }

    public void setLmtemp(int lmtemp) {
        this.lmtemp = lmtemp;
    }

    public int getMcount() {
        return mcount;
    }

    public void setMcount(int mcount) {
        this.mcount = mcount;
    }

    public int getMdhum() {
        return mdhum;
    }

    public void setMdhum(int mdhum) {
        this.mdhum = mdhum;
    }

    public int getMintemp() {
        return mintemp;
    }

    public void setMintemp(int mintemp) {
        this.mintemp = mintemp;
    }

    public int getMspeed() {
        return mspeed;
    }

    public void setMspeed(int mspeed) {
        this.mspeed = mspeed;
    }

    public int getMtype() {
        return mtype;
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
    }

    public int getOllevel() {
        return ollevel;
    }

    public void setOllevel(int ollevel) {
        this.ollevel = ollevel;
    }

    public int getOverlap() {
        return overlap;
    }

    public void setOverlap(int overlap) {
        this.overlap = overlap;
    }

    public int getPhtm() {
        return phtm;
    }

    public void setPhtm(int phtm) {
        this.phtm = phtm;
    }

    public int getRthum() {
        return rthum;
    }

    public void setRthum(int rthum) {
        this.rthum = rthum;
    }

    public int getStlevel() {
        return stlevel;
    }

    public void setStlevel(int stlevel) {
        this.stlevel = stlevel;
    }

    public int getStperiod() {
        return stperiod;
    }

    public void setStperiod(int stperiod) {
        this.stperiod = stperiod;
    }

    public int getTadjust() {
        return tadjust;
    }

    public void setTadjust(int tadjust) {
        this.tadjust = tadjust;
    }

    public int getTimehum() {
        return timehum;
    }

    public void setTimehum(int timehum) {
        this.timehum = timehum;
    }

    public int getDehum() {
        return dehum;
    }

    public void setDehum(int dehum) {
        this.dehum = dehum;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    /**
     * Hands out the internal list reference, so edits made through it are visible to every holder
     * of this bean.
     */
    public List<ClstBean> getClst() {
        return clst;
    }

    public void setClst(List<ClstBean> clst) {
        this.clst = clst;
    }

    public String getAh() {
        return ah;
    }

    public void setAh(String ah) {
        this.ah = ah;
    }

    public String getAt() {
        return at;
    }

    public void setAt(String at) {
        this.at = at;
    }

    public List<AlrmlstBean> getAlrmlst() {
        return alrmlst;
    }

    public void setAlrmlst(List<AlrmlstBean> alrmlst) {
        this.alrmlst = alrmlst;
    }

}
