/*
 * Groups two nested static models and has no members of its own. DataRecordsBean pairs a text t
 * with a list c of Double values; RecordsBean holds text t, n and m and an int a.
 */
package com.cyletor.agr.model;

import java.util.List;

public class IOWAHDModel {
    public static class DataRecordsBean {
        private String t;
        /**
         * Boxed Doubles, so the list may hold null entries; unboxing one into a double throws
         * NullPointerException.
         */
        private List<Double> c;

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public List<Double> getC() {
            return c;
        }

        public void setC(List<Double> c) {
            this.c = c;
        }
    }

    public static class RecordsBean {
        private String t;
        private String n;
        private int a;
        private String m;

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }

        public int getA() {
            return a;
        }

        public void setA(int a) {
            this.a = a;
        }

        public String getM() {
            return m;
        }

        public void setM(String m) {
            this.m = m;
        }
    }
}
