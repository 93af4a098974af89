/*
 * Holds one record of many named values as a flat mutable bean, plus nested objects: an AlarmBean,
 * a DataBeanX, and lists of ClstBean and AlrmlstBean entries. Most values are Strings and some are
 * int or double. The getters and setters store and return values without conversion or checks.
 * Nothing derives one field from another, so each value stays exactly as it was last set. toString
 * concatenates most fields into one line for logging.
 */
package com.cyletor.agr.model;

import java.util.List;

public class DataBean {
    /**
     * wt : 1
     * salt : 1
     * fluidl : 1
     * st2 : 1
     * sh2 : 1
     * st3 : 1
     * sh3 : 1
     * st4 : 1
     * sh4 : 1
     * st5 : 1
     * sh5 : 1
     * ah : 1
     * at : 1
     * co : 1
     * co2 : 1
     * ec : 1
     * lx : 1
     * mode : 1
     * ph : 1
     * ppos : 1
     * psize : 1
     * rain : 1
     * sh : 1
     * somket : 1
     * st : 1
     * hsf : 1
     * fd : 1
     * tsf : 1
     * stalk : 1
     * sflow : 1
     * type : 1
     * cur : 1.0
     * drs : 1
     * mains : 1
     * subs : 1
     * lock : 1
     * vlt : 1.0
     * clcn : 1
     * clst : [{"cd":1,"mval":1,"tval":1,"poss":1,"pose":1,"dt":1,"trs":1},{"cd":1,"mval":1,"tval":1,"poss":1,"pose":1,"dt":1,"trs":1}]
     * alrmlcn : 2
     * alrmlst : [{"alevel":"1","alevalue":"1","alentime":"1550457868000","aldetail":"1"},{"alevel":"1","alevalue":"1","alentime":"1550457868000","aldetail":"1"}]
     * data : {"sh":"sh","at":"32603","ssa":"33","rf":"6","wph":"5","wec":"8","sn":"sh","opmd":"0","optr":"50","st":"st","ph":"ph","co2":"co2","ap":"32603","trf":"13","ec":"ec","ws":"8","wt":"9","sp":"6","par":"12","alarms":[],"ve":"-12","arg":"34","acc":"31","sk":"6","ah":"ah","vks":["ve","arg","acc"],"rain":"sc","coo":"12","wd":"7","mc":"65","aps":"80"}
     * opmd : 32603
     * optr : 32603
     * rf : 32603
     * trf : 32603
     * sn : 32603
     * sk : 32603
     * sp : 32603
     * ap : 32603
     */

    private String wt;
    /**
     * The values from here down are Strings even where the sample values are numbers, so a caller
     * doing arithmetic must parse them, and each can be null when never set.
     */
    private String salt;
    private String fluidl;
    /**
     * st2 through sh5 are four numbered pairs held as separate fields with no array or index, so
     * adding another pair means a new field, getter, setter and toString entry.
     */
    private String st2;
    private String sh2;
    private String st3;
    private String sh3;
    private String st4;
    private String sh4;
    private String st5;
    private String sh5;
    private String ah;
    private String at;
    private String co;
    private String co2;
    private String ec;
    private String lx;
    /**
     * mode is an int while many neighbours are Strings. As a primitive it reads 0 when never set,
     * so a missing value looks the same as a real 0, and the same holds for the other int fields
     * below.
     */
    private int mode;
    private String ph;
    private int ppos;
    private int psize;
    private String rain;
    private String sh;
    private String somket;
    private String st;
    private String hsf;
    private String fd;
    private String tsf;
    private String stalk;
    private String sflow;
    private int type;
    /**
     * cur and vlt are doubles and read 0.0 when never set.
     */
    private double cur;
    private int drs;
    private int mains;
    private int subs;
    private int lock;
    private double vlt;
    /**
     * clcn and alrmlcn are counts stored apart from the clst and alrmlst lists, and no code here
     * keeps either count equal to its list's size, so reading one says nothing about the other.
     */
    private int clcn;
    private int alrmlcn;
    /**
     * Both nested objects are null until set, and their getters return the same instances, so
     * changes made through them alter this bean.
     */
    private AlarmBean alarm;
    private DataBeanX data;
    private String opmd;
    private String optr;
    private String rf;
    private String trf;
    private String sn;
    private String sk;
    private String sp;
    private String ap;
    /**
     * Lists are kept as given, and an unset list is null rather than empty, so code iterating
     * getClst or getAlrmlst must check for null first.
     */
    private List<ClstBean> clst;
    private List<AlrmlstBean> alrmlst;
    /**
     * ws : 7
     * wd : 5
     * rain : 10
     */

    private String ws;
    /**
     * ws and wd are declared apart from the fields above. The rain named in their comment is the
     * existing rain field, since no second rain field is declared.
     */
    private String wd;
    /**
     * ch4 : 8
     */

    private String ch4;
    /**
     * coo : 23
     */

    private String coo;
    /**
     * par : 22
     * wph : 8.7
     * wec : 9.9
     */

    private String par;
    /**
     * wph and wec hold decimal-looking text such as "8.7", which callers must parse as numbers
     * themselves.
     */
    private String wph;
    private String wec;
    /**
     * ssa : 12.8
     */

    private String ssa;
    /**
     * bat : 7.9
     * csq : 7.7
     */

    private String bat;
    /**
     * bat and csq are Strings holding values like 7.9, and converting them to numbers is left to
     * callers.
     */
    private String csq;

    public String getBat() {
        return bat;
    }

    public void setBat(String bat) {
        this.bat = bat;
    }

    public String getCsq() {
        return csq;
    }

    public void setCsq(String csq) {
        this.csq = csq;
    }

    public String getCh4() {
        return ch4;
    }

    public void setCh4(String ch4) {
        this.ch4 = ch4;
    }

    public String getCoo() {
        return coo;
    }

    public void setCoo(String coo) {
        this.coo = coo;
    }

    public String getPar() {
        return par;
    }

    public void setPar(String par) {
        this.par = par;
    }

    public String getWph() {
        return wph;
    }

    public void setWph(String wph) {
        this.wph = wph;
    }

    public String getWec() {
        return wec;
    }

    public void setWec(String wec) {
        this.wec = wec;
    }

    public String getSsa() {
        return ssa;
    }

    public void setSsa(String ssa) {
        this.ssa = ssa;
    }

    public String getWs() {
        return ws;
    }

    public void setWs(String ws) {
        this.ws = ws;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public String getRf() {
        return rf;
    }

    public void setRf(String rf) {
        this.rf = rf;
    }

    public String getTrf() {
        return trf;
    }

    public void setTrf(String trf) {
        this.trf = trf;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSk() {
        return sk;
    }

    public void setSk(String sk) {
        this.sk = sk;
    }

    public String getSp() {
        return sp;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public String getAp() {
        return ap;
    }

    public void setAp(String ap) {
        this.ap = ap;
    }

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


    public int getLock() {
        return lock;
    }

    /**
     * lock is an int, so calling this setter with 0 and never calling it leave the same value.
     */
    public void setLock(int lock) {
        this.lock = lock;
    }


    public String getStalk() {
        return stalk;
    }

    public void setStalk(String stalk) {
        this.stalk = stalk;
    }

    public String getSflow() {
        return sflow;
    }

    public void setSflow(String sflow) {
        this.sflow = sflow;
    }

    /**
     * Returns the AlarmBean as stored; it is separate from alrmlst, and setting one does not touch
     * the other.
     */
    public AlarmBean getAlarm() {
        return alarm;
    }

    public void setAlarm(AlarmBean alarm) {
        this.alarm = alarm;
    }

    /**
     * Returns the nested DataBeanX as stored, or null. This class never reads from it or merges
     * its contents into the top-level fields.
     */
    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public int getAlrmlcn() {
        return alrmlcn;
    }

    public void setAlrmlcn(int alrmlcn) {
        this.alrmlcn = alrmlcn;
    }

    /**
     * Returns the list itself, not a copy; its length need not equal getAlrmlcn.
     */
    public List<AlrmlstBean> getAlrmlst() {
        return alrmlst;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show through getAlrmlst, and alrmlcn is left unchanged.
     */
    public void setAlrmlst(List<AlrmlstBean> alrmlst) {
        this.alrmlst = alrmlst;
    }

    public String getHsf() {
        return hsf;
    }

    public void setHsf(String hsf) {
        this.hsf = hsf;
    }

    public String getTsf() {
        return tsf;
    }

    public void setTsf(String tsf) {
        this.tsf = tsf;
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

    public String getCo() {
        return co;
    }

    public void setCo(String co) {
        this.co = co;
    }

    public String getCo2() {
        return co2;
    }

    public void setCo2(String co2) {
        this.co2 = co2;
    }

    public String getEc() {
        return ec;
    }

    public void setEc(String ec) {
        this.ec = ec;
    }

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getPh() {
        return ph;
    }

    public void setPh(String ph) {
        this.ph = ph;
    }

    public int getPpos() {
        return ppos;
    }

    /**
     * Stores ppos without comparing it with psize; each int is set on its own.
     */
    public void setPpos(int ppos) {
        this.ppos = ppos;
    }

    public int getPsize() {
        return psize;
    }

    public void setPsize(int psize) {
        this.psize = psize;
    }

    public String getRain() {
        return rain;
    }

    public void setRain(String rain) {
        this.rain = rain;
    }

    public String getSh() {
        return sh;
    }

    public void setSh(String sh) {
        this.sh = sh;
    }

    public String getSomket() {
        return somket;
    }

    public void setSomket(String somket) {
        this.somket = somket;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getCur() {
        return cur;
    }

    /**
     * Stores the double as given, with no rounding or range check.
     */
    public void setCur(double cur) {
        this.cur = cur;
    }

    public int getDrs() {
        return drs;
    }

    public void setDrs(int drs) {
        this.drs = drs;
    }

    public String getFd() {
        return fd;
    }

    public void setFd(String fd) {
        this.fd = fd;
    }

    public int getMains() {
        return mains;
    }

    public void setMains(int mains) {
        this.mains = mains;
    }

    public int getSubs() {
        return subs;
    }

    public void setSubs(int subs) {
        this.subs = subs;
    }

    public double getVlt() {
        return vlt;
    }

    public void setVlt(double vlt) {
        this.vlt = vlt;
    }

    public int getClcn() {
        return clcn;
    }

    public void setClcn(int clcn) {
        this.clcn = clcn;
    }

    /**
     * Returns the list itself, not a copy; its length need not equal getClcn.
     */
    public List<ClstBean> getClst() {
        return clst;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show here, and clcn is not
     * updated to match.
     */
    public void setClst(List<ClstBean> clst) {
        this.clst = clst;
    }

    public String getWt() {
        return wt;
    }

    public void setWt(String wt) {
        this.wt = wt;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getFluidl() {
        return fluidl;
    }

    public void setFluidl(String fluidl) {
        this.fluidl = fluidl;
    }

    public String getSt2() {
        return st2;
    }

    public void setSt2(String st2) {
        this.st2 = st2;
    }

    public String getSh2() {
        return sh2;
    }

    public void setSh2(String sh2) {
        this.sh2 = sh2;
    }

    public String getSt3() {
        return st3;
    }

    public void setSt3(String st3) {
        this.st3 = st3;
    }

    public String getSh3() {
        return sh3;
    }

    public void setSh3(String sh3) {
        this.sh3 = sh3;
    }

    public String getSt4() {
        return st4;
    }

    public void setSt4(String st4) {
        this.st4 = st4;
    }

    public String getSh4() {
        return sh4;
    }

    public void setSh4(String sh4) {
        this.sh4 = sh4;
    }

    public String getSt5() {
        return st5;
    }

    public void setSt5(String st5) {
        this.st5 = st5;
    }

    public String getSh5() {
        return sh5;
    }

    public void setSh5(String sh5) {
        this.sh5 = sh5;
    }

    @Override
    public String toString() {
        // Strings appear in single quotes and numbers bare, so a cur of 1 shows as cur=1.0 and an
        // unset sh as sh='null'. clst, alrmlst, alarm and data are printed through their own
        // toString, or as null.
        return "DataBean{" +
                "wt='" + wt + '\'' +
                ", salt='" + salt + '\'' +
                ", fluidl='" + fluidl + '\'' +
                ", st2='" + st2 + '\'' +
                ", sh2='" + sh2 + '\'' +
                ", st3='" + st3 + '\'' +
                ", sh3='" + sh3 + '\'' +
                ", st4='" + st4 + '\'' +
                ", sh4='" + sh4 + '\'' +
                ", st5='" + st5 + '\'' +
                ", sh5='" + sh5 + '\'' +
                ", ah='" + ah + '\'' +
                ", at='" + at + '\'' +
                ", co='" + co + '\'' +
                ", co2='" + co2 + '\'' +
                ", ec='" + ec + '\'' +
                ", lx='" + lx + '\'' +
                ", mode=" + mode +
                ", ph='" + ph + '\'' +
                ", ppos=" + ppos +
                ", psize=" + psize +
                ", rain='" + rain + '\'' +
                ", sh='" + sh + '\'' +
                ", somket='" + somket + '\'' +
                ", st='" + st + '\'' +
                ", hsf='" + hsf + '\'' +
                ", fd='" + fd + '\'' +
                ", tsf='" + tsf + '\'' +
                ", stalk='" + stalk + '\'' +
                ", sflow='" + sflow + '\'' +
                ", type=" + type +
                ", cur=" + cur +
                ", drs=" + drs +
                ", mains=" + mains +
                ", subs=" + subs +
                ", lock=" + lock +
                ", vlt=" + vlt +
                ", clcn=" + clcn +
                ", clst=" + clst +
                ", alrmlcn=" + alrmlcn +
                ", alrmlst=" + alrmlst +
                ", alarm=" + alarm +
                ", data=" + data +
                ", opmd='" + opmd + '\'' +
                ", optr='" + optr + '\'' +
                ", rf='" + rf + '\'' +
                ", trf='" + trf + '\'' +
                ", sn='" + sn + '\'' +
                ", sk='" + sk + '\'' +
                ", sp='" + sp + '\'' +
                ", ap='" + ap + '\'' +
                '}';
    }
}
