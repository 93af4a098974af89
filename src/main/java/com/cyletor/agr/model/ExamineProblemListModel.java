/*
 * Groups one nested mutable model for a problem entry. The outer class has no members of its own,
 * so code works with ExamineProblemModel directly.
 */
package com.cyletor.agr.model;

public class ExamineProblemListModel {
    public static class ExamineProblemModel {
        private String applyContent;
        /**
         * Held as a String rather than a boolean, so any test of it compares text; nothing here
         * converts or checks the value.
         */
        private String isAppendQuestion;
        private String sendDate;

        public String getApplyContent() {
            return applyContent;
        }

        public void setApplyContent(String applyContent) {
            this.applyContent = applyContent;
        }

        public String getIsAppendQuestion() {
            return isAppendQuestion;
        }

        public void setIsAppendQuestion(String isAppendQuestion) {
            this.isAppendQuestion = isAppendQuestion;
        }

        public String getSendDate() {
            return sendDate;
        }

        public void setSendDate(String sendDate) {
            this.sendDate = sendDate;
        }
    }
}
