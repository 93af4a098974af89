/*
 * Defines a nested record type for weather history with nine text fields: a monitor time and eight
 * air, soil, wind and rain values. The outer class has no members, so code uses RecordsBean
 * directly. Because every value is a String, units and number format are left as the source
 * supplied them, so sums or comparisons must parse each value and handle null.
 */
package com.cyletor.agr.model;

public class HistoryDataRecordWeatherBean {
    public static class RecordsBean {
        /**
         * monitorTime is text too, so sorting records by it follows string order unless it is
         * parsed.
         */
        private String monitorTime;
        private String airTemplate;
        private String airHumidity;
        private String airPressure;
        private String soilHumidity;
        private String windDirection;
        private String windSpeed;
        /**
         * rainAdd and rainFall are two separate text fields; nothing here derives one from the
         * other.
         */
        private String rainAdd;
        private String rainFall;

        public String getMonitorTime() {
            return monitorTime;
        }

        public void setMonitorTime(String monitorTime) {
            this.monitorTime = monitorTime;
        }

        public String getAirTemplate() {
            return airTemplate;
        }

        public void setAirTemplate(String airTemplate) {
            this.airTemplate = airTemplate;
        }

        public String getAirHumidity() {
            return airHumidity;
        }

        public void setAirHumidity(String airHumidity) {
            this.airHumidity = airHumidity;
        }

        public String getAirPressure() {
            return airPressure;
        }

        public void setAirPressure(String airPressure) {
            this.airPressure = airPressure;
        }

        public String getSoilHumidity() {
            return soilHumidity;
        }

        public void setSoilHumidity(String soilHumidity) {
            this.soilHumidity = soilHumidity;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public void setWindDirection(String windDirection) {
            this.windDirection = windDirection;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }

        public String getRainAdd() {
            return rainAdd;
        }

        public void setRainAdd(String rainAdd) {
            this.rainAdd = rainAdd;
        }

        public String getRainFall() {
            return rainFall;
        }

        public void setRainFall(String rainFall) {
            this.rainFall = rainFall;
        }
    }
}
