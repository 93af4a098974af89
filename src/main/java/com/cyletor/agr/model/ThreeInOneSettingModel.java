/*
 * Holds an integer status and a parameter block containing a list of reporting windows. Each
 * window stores its start and end as separate hour and minute ints, together with a report period.
 */
package com.cyletor.agr.model;

import java.util.List;

public class ThreeInOneSettingModel {
    /**
     * Status is a raw int that defaults to 0; this class does not interpret it.
     */
    private int status;
    private ParamBean param;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public static class ParamBean {
        private List<DetailsBean> details;

        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        /**
         * Nothing combines or checks these parts. A window from 08:30 to 17:00 is held as
         * start_hour 8, start_min 30, end_hour 17 and end_min 0, and out-of-range values such as
         * 25 are stored as given.
         */
        public static class DetailsBean {
            private int start_hour;
            private int start_min;
            private int end_hour;
            private int end_min;
            /**
             * The period is a plain int whose unit is not stated here, and it defaults to 0.
             */
            private int report_period;

            public int getStart_hour() {
                return start_hour;
            }

            public void setStart_hour(int start_hour) {
                this.start_hour = start_hour;
            }

            public int getStart_min() {
                return start_min;
            }

            public void setStart_min(int start_min) {
                this.start_min = start_min;
            }

            public int getEnd_hour() {
                return end_hour;
            }

            public void setEnd_hour(int end_hour) {
                this.end_hour = end_hour;
            }

            public int getEnd_min() {
                return end_min;
            }

            public void setEnd_min(int end_min) {
                this.end_min = end_min;
            }

            public int getReport_period() {
                return report_period;
            }

            public void setReport_period(int report_period) {
                this.report_period = report_period;
            }
        }
    }
}
