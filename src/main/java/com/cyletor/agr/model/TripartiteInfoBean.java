/*
 * Holds one sourceCode string, stored and returned unchanged and null until set.
 */
package com.cyletor.agr.model;

public class TripartiteInfoBean {
    private String sourceCode;

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }
}
