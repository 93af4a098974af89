/*
 * Holds a hasExecutor flag and a list of CyclesBean entries, each with an id, a sort value, begin
 * and end times as strings and an int interval. Nothing here validates the entries or checks that
 * a begin time precedes its end time. The list is stored and returned as the same reference, so a
 * caller that changes it also changes this model.
 */
package com.cyletor.agr.model;

import java.util.List;

public class ThreeInOneSettingV2Model {
    private boolean hasExecutor;
    /**
     * Null until setCycles is called, and nothing here orders the entries by their sort value.
     */
    private List<CyclesBean> cycles;

    public boolean isHasExecutor() {
        return hasExecutor;
    }

    public void setHasExecutor(boolean hasExecutor) {
        this.hasExecutor = hasExecutor;
    }

    public List<CyclesBean> getCycles() {
        return cycles;
    }

    public void setCycles(List<CyclesBean> cycles) {
        this.cycles = cycles;
    }

    public static class CyclesBean {
        private int id;
        private int sort;
        private String beginTime;
        private String endTime;
        private int intervalTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getIntervalTime() {
            return intervalTime;
        }

        public void setIntervalTime(int intervalTime) {
            this.intervalTime = intervalTime;
        }
    }
}
