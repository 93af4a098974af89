/*
 * Wraps a list of LogInfoModel records under the single field logInfo, storing and returning the
 * list as given, which may be null.
 */
package com.cyletor.agr.model;

import java.util.List;

public class LogNowDTO {
    private List<LogInfoModel> logInfo;

    public List<LogInfoModel> getLogInfo() {
        return logInfo;
    }

    public void setLogInfo(List<LogInfoModel> logInfo) {
        this.logInfo = logInfo;
    }

    @Override
    public String toString() {
        return "LogNowDTO{" +
                "logInfo=" + logInfo +
                '}';
    }
}
