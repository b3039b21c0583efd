/*
 * Holds the Gson-mapped tree of an audio resource document: a root with a name, a version, a
 * deep-link path, a UI id and a data section. The data section splits into a main page, whose list
 * entries are MusicAPP records, and a list of app items, whose entries are AudioRecourseDetailBean
 * records. Each nested class is a static holder with plain getters and setters, so Gson fills the
 * tree top-down from the JSON keys named in the annotations. Any key missing from the input leaves
 * its field null. Nothing here validates or copies values, and every getter returns the stored
 * reference.
 */
package com.huawei.audiodevicekit.dora.bean;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AudioRecourseBean {

    /**
     * Parent of both the main page and the app item lists; when the input has no dataInfo key this
     * stays null, and neither list can be reached from the root.
     */
    @SerializedName("dataInfo")
    private DataInfo dataInfo;

    @SerializedName("idPath")
    private IdPath idPath;

    @SerializedName("name")
    private String name;

    @SerializedName("uiidMetaInfo")
    private UiidMetaInfo uiidMetaInfo;

    @SerializedName("version")
    private String version;

    /**
     * Wraps a single string under idDeepLink, so callers must null-check the holder returned by
     * getIdPath before reading the string.
     */
    public static class IdPath {

        @SerializedName("idDeepLink")
        private String idDeepLink;

        public String getIdDeepLink() {
            return idDeepLink;
        }

        public void setIdDeepLink(String idDeepLink) {
            this.idDeepLink = idDeepLink;
        }
    }

    public static class DataInfo {

        /**
         * This field has no SerializedName, so Gson binds it under its own field name appItems by
         * default. It is declared as ArrayList, so setAppItems accepts only that concrete type,
         * not any List.
         */
        private ArrayList<AppItem> appItems;

        @SerializedName("mainPage")
        private MainPage mainPage;

        /**
         * One titled group of detail entries. Its title keys match MainPage's, but its list holds
         * AudioRecourseDetailBean records rather than MusicAPP records.
         */
        public static class AppItem {
            @SerializedName("titleUIStyle")
            private String titleUIStyle;

            @SerializedName("titleName")
            private String titleName;

            @SerializedName("list")
            private List<AudioRecourseDetailBean> list;

            public String getTitleUIStyle() {
                return titleUIStyle;
            }

            public void setTitleUIStyle(String titleUIStyle) {
                this.titleUIStyle = titleUIStyle;
            }

            public String getTitleName() {
                return titleName;
            }

            public void setTitleName(String titleName) {
                this.titleName = titleName;
            }

            public List<AudioRecourseDetailBean> getList() {
                return list;
            }

            public void setList(List<AudioRecourseDetailBean> list) {
                this.list = list;
            }
        }

        /**
         * Uses the same titleUIStyle and titleName keys as AppItem, but its list entries are
         * MusicAPP records, which carry a packageName and a next string.
         */
        public static class MainPage {

            @SerializedName("titleUIStyle")
            private String titleUIStyle;

            @SerializedName("titleName")
            private String titleName;

            @SerializedName("list")
            private List<MusicAPP> list;

            /**
             * All seven fields are strings. Here value is a plain string, while
             * AudioRecourseDetailBean.value is a nested object, so the same key parses to
             * different shapes in the two lists.
             */
            public static class MusicAPP {
                @SerializedName("id")
                private String id;

                @SerializedName("name")
                private String name;

                @SerializedName("uiType")
                private String uiType;

                @SerializedName("value")
                private String value;

                @SerializedName("version")
                private String version;

                @SerializedName("next")
                private String next;

                @SerializedName("packageName")
                private String packageName;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getUiType() {
                    return uiType;
                }

                public void setUiType(String uiType) {
                    this.uiType = uiType;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getVersion() {
                    return version;
                }

                public void setVersion(String version) {
                    this.version = version;
                }

                public String getNext() {
                    return next;
                }

                public void setNext(String next) {
                    this.next = next;
                }

                public String getPackageName() {
                    return packageName;
                }

                public void setPackageName(String packageName) {
                    this.packageName = packageName;
                }
            }

            public String getTitleUIStyle() {
                return titleUIStyle;
            }

            public void setTitleUIStyle(String titleUIStyle) {
                this.titleUIStyle = titleUIStyle;
            }

            public String getTitleName() {
                return titleName;
            }

            public void setTitleName(String titleName) {
                this.titleName = titleName;
            }

            /**
             * Returns the live list, so a change made by one caller is seen by every other holder
             * of this MainPage.
             */
            public List<MusicAPP> getList() {
                return list;
            }

            public void setList(List<MusicAPP> list) {
                this.list = list;
            }
        }

        public ArrayList<AppItem> getAppItems() {
            return appItems;
        }

        public MainPage getMainPage() {
            return mainPage;
        }

        public void setAppItems(ArrayList<AppItem> appItems) {
            this.appItems = appItems;
        }

        public void setMainPage(MainPage mainPage) {
            this.mainPage = mainPage;
        }
    }

    /**
     * Holds one uiid string, which stays null when the input lacks the key.
     */
    public static class UiidMetaInfo {

        @SerializedName("uiid")
        private String uiid;

        public String getUiid() {
            return uiid;
        }

        public void setUiid(String uiid) {
            this.uiid = uiid;
        }
    }

    /**
     * Returns null when the input had no dataInfo key, so callers must check it before calling
     * getMainPage or getAppItems.
     */
    public DataInfo getDataInfo() {
        return dataInfo;
    }

    public IdPath getIdPath() {
        return idPath;
    }

    public String getName() {
        return name;
    }

    public UiidMetaInfo getUiidMetaInfo() {
        return uiidMetaInfo;
    }

    public String getVersion() {
        return version;
    }

    public void setDataInfo(DataInfo dataInfo) {
        this.dataInfo = dataInfo;
    }

    public void setIdPath(IdPath idPath) {
        this.idPath = idPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUiidMetaInfo(UiidMetaInfo uiidMetaInfo) {
        this.uiidMetaInfo = uiidMetaInfo;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
