/*
 * Holds a result-plus-columns response as nested data objects. A ResultDTO carries a result code
 * and message. A list of ColumnInfoExsDTO entries each pairs a ColumnInfoDTO (name and ID) with a
 * list of ContentSimpleInfosDTO items, which carry subtitle, name, type, key name, ID and a
 * PictureDTO holding one image URL. Every level has only plain getters and setters, so callers
 * walk the tree themselves and must check each step for null.
 */
package com.huawei.audiodevicekit.net.model;

import java.util.List;

/**
 * None of these classes override toString, so printing one shows only the class name and hash
 * code, not its fields.
 */
public class ZendeDexBean {
    /**
     * columnInfoExs
     */
    private List<ColumnInfoExsDTO> columnInfoExs;
    /**
     * result
     */
    private ResultDTO result;

    /**
     * Returns the stored list or null. A path such as
     * getColumnInfoExs().get(0).getContentSimpleInfos().get(0).getPicture().getBigImgURL() can
     * meet null at each level, since no field has a default value.
     */
    public List<ColumnInfoExsDTO> getColumnInfoExs() {
        return columnInfoExs;
    }

    public ResultDTO getResult() {
        return result;
    }

    public void setColumnInfoExs(List<ColumnInfoExsDTO> columnInfoExs) {
        this.columnInfoExs = columnInfoExs;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    /**
     * 返回结果
     */
    public static class ResultDTO {
        /**
         * resultMessage
         */
        private String resultMessage;
        /**
         * resultCode
         */
        private String resultCode;

        /**
         * The code is kept as a String, so compare it with equals against an expected string
         * rather than numerically; it is null until set.
         */
        public String getResultCode() {
            return resultCode;
        }

        public String getResultMessage() {
            return resultMessage;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        public void setResultMessage(String resultMessage) {
            this.resultMessage = resultMessage;
        }
    }

    /**
     * ColumnInfoExsDTO
     */
    public static class ColumnInfoExsDTO {
        /**
         * column info
         */
        private ColumnInfoDTO columnInfo;

        /**
         * Items belonging to this column; held by reference, so edits to the returned list are
         * shared, and null until set.
         */
        private List<ContentSimpleInfosDTO> contentSimpleInfos;

        public ColumnInfoDTO getColumnInfo() {
            return columnInfo;
        }

        public List<ContentSimpleInfosDTO> getContentSimpleInfos() {
            return contentSimpleInfos;
        }

        public void setColumnInfo(ColumnInfoDTO columnInfo) {
            this.columnInfo = columnInfo;
        }

        public void setContentSimpleInfos(List<ContentSimpleInfosDTO> contentSimpleInfos) {
            this.contentSimpleInfos = contentSimpleInfos;
        }

        /**
         * Static nested classes like this one can be created on their own, as new
         * ZendeDexBean.ColumnInfoExsDTO.ColumnInfoDTO(), without any enclosing instance.
         */
        public static class ColumnInfoDTO {
            /**
             * contentName
             */
            private String contentName;
            /**
             * contentID
             */
            private String contentID;

            public String getContentID() {
                return contentID;
            }

            public String getContentName() {
                return contentName;
            }

            public void setContentID(String contentID) {
                this.contentID = contentID;
            }

            public void setContentName(String contentName) {
                this.contentName = contentName;
            }
        }

        /**
         * All six fields are null until set; this contentID belongs to the item and is separate
         * from the contentID in the enclosing column's ColumnInfoDTO.
         */
        public static class ContentSimpleInfosDTO {
            /**
             * subtitle
             */
            private String subTitle;
            /**
             * contentName
             */
            private String contentName;
            /**
             * picture
             */
            private PictureDTO picture;
            /**
             * keyname
             */
            private String keyName;
            /**
             * contentType
             */
            private String contentType;
            /**
             * contentID
             */
            private String contentID;

            public String getContentID() {
                return contentID;
            }

            public String getContentName() {
                return contentName;
            }

            public String getContentType() {
                return contentType;
            }

            public String getKeyName() {
                return keyName;
            }

            public PictureDTO getPicture() {
                return picture;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setContentID(String contentID) {
                this.contentID = contentID;
            }

            public void setContentName(String contentName) {
                this.contentName = contentName;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            public void setKeyName(String keyName) {
                this.keyName = keyName;
            }

            public void setPicture(PictureDTO picture) {
                this.picture = picture;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            /**
             * Because the URL sits inside this one-field wrapper, reaching it takes getPicture()
             * and then getBigImgURL(), and either call may return null.
             */
            public static class PictureDTO {
                /**
                 * bigImgURL
                 */
                private String bigImgURL;

                public String getBigImgURL() {
                    return bigImgURL;
                }

                public void setBigImgURL(String bigImgURL) {
                    this.bigImgURL = bigImgURL;
                }
            }
        }
    }
}
