/*
 * Maps the getSurvey reply: a code, then the survey's id and content, then the questions, then
 * each question's options. All five levels implement Serializable, so a whole NpsBean can go
 * through Java serialization, and NpsDataBean keeps one as its last survey.
 */
package com.huawei.audiodevicekit.nps.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Survey reply of getSurvey: responseCode 200 on success, the survey in responseData.
 */
public class NpsBean implements Serializable {
    /**
     * An int here, so success is the number 200, while CountrySiteListBean compares its code as
     * text.
     */
    private int responseCode;
    /**
     * Null when the reply has no survey, so check it before reading npsContent.
     */
    private ResponseData responseData;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

    /**
     * Holds the survey id next to its content; this id is separate from the ids of the questions
     * inside it.
     */
    public static class ResponseData implements Serializable {
        private String id;
        /**
         * Holds the title, the opening and closing texts and the questions that make up the
         * survey.
         */
        private SurveyInfo npsContent;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public SurveyInfo getNpsContent() {
            return npsContent;
        }

        public void setNpsContent(SurveyInfo npsContent) {
            this.npsContent = npsContent;
        }

        /**
         * Java serialization walks from NpsBean into every nested level, so each level must stay
         * Serializable, or writeObject throws NotSerializableException. With no serialVersionUID
         * declared, the id is computed from the class shape, so changing fields makes older
         * serialized forms unreadable.
         */
        public static class SurveyInfo implements Serializable {
            private String title;
            private String startDesc;
            private String endDesc;
            private List<QuestionBean> questions;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getStartDesc() {
                return startDesc;
            }

            public void setStartDesc(String startDesc) {
                this.startDesc = startDesc;
            }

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

            /**
             * Every attribute of a question is kept as text, the numeric-looking required and
             * maxAnswer included, so any number must be parsed by the reader.
             */
            public static class QuestionBean implements Serializable {
                private String id;
                private String question;
                private String type;
                private String required;
                /**
                 * Text, not a number: a limit such as "3" has to be parsed before it is compared
                 * with a count of picked options.
                 */
                private String maxAnswer;
                /**
                 * The accessors are named getqNextId and setqNextId, with a lowercase "q" after
                 * get and set.
                 */
                private String qNextId;
                private String group;
                /**
                 * May be null or empty when the question has no options to pick.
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

                public String getMaxAnswer() {
                    return maxAnswer;
                }

                public void setMaxAnswer(String maxAnswer) {
                    this.maxAnswer = maxAnswer;
                }

                public String getqNextId() {
                    return qNextId;
                }

                public void setqNextId(String qNextId) {
                    this.qNextId = qNextId;
                }

                public String getGroup() {
                    return group;
                }

                public void setGroup(String group) {
                    this.group = group;
                }

                public List<OptionsBean> getOptions() {
                    return options;
                }

                public void setOptions(List<OptionsBean> options) {
                    this.options = options;
                }

                /**
                 * Unlike the options in HonorNpsBean, this one carries nextId and feedbackFlag but
                 * no selected flag.
                 */
                public static class OptionsBean implements Serializable {
                    private String name;
                    private String remark;
                    private String nextId;
                    /**
                     * Text rather than boolean, so its meaning comes from the string value it
                     * holds.
                     */
                    private String feedbackFlag;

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

                    public String getNextId() {
                        return nextId;
                    }

                    public void setNextId(String nextId) {
                        this.nextId = nextId;
                    }

                    public String getFeedbackFlag() {
                        return feedbackFlag;
                    }

                    public void setFeedbackFlag(String feedbackFlag) {
                        this.feedbackFlag = feedbackFlag;
                    }
                }
            }
        }
    }
}
