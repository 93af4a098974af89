package com.cyletor.agr.model;

/**
 * logType holds numeric codes as text, so compare it as a String such as "4", not as an int.
 */
public class LogReplyInfos {
    /**
     * logType: 识别类型：0 整体生长,1 长势,2 花果预测 ， 3 整枝侧根，4 病虫害，5 无病虫害，6 浇水，7 施药，8 结束时间
     */
    private String logType;
    /**
     * replyInfo	string	识别信息
     */
    private String replyInfo;

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getReplyInfo() {
        return replyInfo;
    }

    public void setReplyInfo(String replyInfo) {
        this.replyInfo = replyInfo;
    }

    @Override
    public String toString() {
        return "LogReplyInfos{" +
                "logType='" + logType + '\'' +
                ", replyInfo='" + replyInfo + '\'' +
                '}';
    }
}
