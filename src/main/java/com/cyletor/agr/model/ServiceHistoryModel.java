/*
 * A pair of reply lists deserialised or set together; the two lists are not linked to each other
 * by any code here, and either one may be null if it was never set.
 */
package com.cyletor.agr.model;

import java.util.List;

public class ServiceHistoryModel {
    /**
     * The element types LogReplys and LogReplyInfos are defined elsewhere; toString prints both
     * lists through their own toString methods.
     */
    private List<LogReplys> logReplys;
    private List<LogReplyInfos> logReplyInfos;

    public List<LogReplys> getLogReplys() {
        return logReplys;
    }

    public void setLogReplys(List<LogReplys> logReplys) {
        this.logReplys = logReplys;
    }

    public List<LogReplyInfos> getLogReplyInfos() {
        return logReplyInfos;
    }

    public void setLogReplyInfos(List<LogReplyInfos> logReplyInfos) {
        this.logReplyInfos = logReplyInfos;
    }

    @Override
    public String toString() {
        return "ServiceHistoryModel{" +
                "logReplys=" + logReplys +
                ", logReplyInfos=" + logReplyInfos +
                '}';
    }
}
