/*
 * Holds a trimmed survey: the closing text plus the questions, each with its options. Unlike the
 * options in NpsBean, each option here has a selected flag, so the page can keep which answers
 * were picked. The nesting runs from HonorNpsBean to SurveyInfo to QuestionBean to OptionsBean,
 * and surveyInfo or any list may be null until set.
 */
package com.huawei.audiodevicekit.nps.bean;

import java.util.List;

/**
 * Survey kept for the second survey page (stored as JSON per device).
 */
public class HonorNpsBean {
    private SurveyInfo surveyInfo;

    public SurveyInfo getSurveyInfo() {
        return surveyInfo;
    }

    public void setSurveyInfo(SurveyInfo surveyInfo) {
        this.surveyInfo = surveyInfo;
    }

    public static class SurveyInfo {
        private String endDesc;
        /**
         * Questions stay in list order; the id field, not the position, names each one.
         */
        private List<QuestionBean> questions;

        public String getEndDesc() {
            return endDesc;
        }

        public void setEndDesc(String endDesc) {
            this.endDesc = endDesc;
        }

        public List<QuestionBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionBean> questions) {
            this.questions = questions;
        }

        public static class QuestionBean {
            private String id;
            private String question;
            private String type;
            /**
             * Text rather than boolean, so a yes or no is read from its string value.
             */
            private String required;
            /**
             * Null or empty when the question offers no options.
             */
            private List<OptionsBean> options;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getRequired() {
                return required;
            }

            public void setRequired(String required) {
                this.required = required;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            public void setOptions(List<OptionsBean> options) {
                this.options = options;
            }

            public static class OptionsBean {
                private String name;
                private String remark;
                /**
                 * False until set, so a freshly read survey has no option selected.
                 */
                private boolean selected;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }
            }
        }
    }
}
