/*
 * Holds one day's weather as strings (date, week, wea, tem, tem1, tem2, humidity, win and
 * win_speed), plus lists of HoursBean and IndexBean entries. The class and both nested types
 * implement Serializable. The nested types need this so that a day with non-empty lists can be
 * serialized.
 */
package com.cyletor.agr.model;

import java.io.Serializable;
import java.util.List;

public class WeatherDayBean implements Serializable {
    private String date;
    private String week;
    private String wea;
    /**
     * tem, tem1 and tem2 are all strings, so none is parsed or compared here, and any numeric use
     * must convert them first.
     */
    private String tem;
    private String tem1;
    private String tem2;
    private String humidity;
    private String win;
    /**
     * Uses an underscore in its name, unlike the other fields, and its accessors keep that
     * spelling as getWin_speed and setWin_speed.
     */
    private String win_speed;
    /**
     * Both lists are stored and returned as the same reference and stay null until set.
     */
    private List<HoursBean> hours;
    private List<IndexBean> index;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getWea() {
        return wea;
    }

    public void setWea(String wea) {
        this.wea = wea;
    }

    public String getTem() {
        return tem;
    }

    public void setTem(String tem) {
        this.tem = tem;
    }

    public String getTem1() {
        return tem1;
    }

    public void setTem1(String tem1) {
        this.tem1 = tem1;
    }

    public String getTem2() {
        return tem2;
    }

    public void setTem2(String tem2) {
        this.tem2 = tem2;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getWin_speed() {
        return win_speed;
    }

    public void setWin_speed(String win_speed) {
        this.win_speed = win_speed;
    }

    public List<HoursBean> getHours() {
        return hours;
    }

    public void setHours(List<HoursBean> hours) {
        this.hours = hours;
    }

    public List<IndexBean> getIndex() {
        return index;
    }

    public void setIndex(List<IndexBean> index) {
        this.index = index;
    }

    /**
     * Must stay Serializable: WeatherDayBean is Serializable and holds a list of these, and
     * serializing a non-empty list of a non-serializable type throws NotSerializableException.
     */
    public static class HoursBean implements Serializable {
        private String hours;
        private String wea;
        private String tem;

        public String getHours() {
            return hours;
        }

        public void setHours(String hours) {
            this.hours = hours;
        }

        public String getWea() {
            return wea;
        }

        public void setWea(String wea) {
            this.wea = wea;
        }

        public String getTem() {
            return tem;
        }

        public void setTem(String tem) {
            this.tem = tem;
        }
    }

    /**
     * Serializable for the same reason as HoursBean, since WeatherDayBean also holds a list of
     * these.
     */
    public static class IndexBean implements Serializable {
        private String title;
        private String level;
        private String desc;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
