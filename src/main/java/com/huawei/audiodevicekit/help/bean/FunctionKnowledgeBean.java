/*
 * Models a nested configuration as plain data. The top-level list holds one DataBean per
 * productId, and each DataBean holds the FunctionBean list for that product. To reach a function's
 * article, a caller picks the DataBean whose productId matches and then one of its FunctionBean
 * entries. None of the lists is initialised, so each is null until set, and a caller must check
 * for that before iterating.
 */
package com.huawei.audiodevicekit.help.bean;

import java.util.List;

/**
 * Help articles of each product's functions (asset function_knowledge_configure_help.json).
 */
public class FunctionKnowledgeBean {
    /**
     * No default list, unlike OperationServiceBean, so getData returns null when nothing was set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One product's entry; productId is the key a caller matches against, and nothing here stops
     * two entries from sharing it.
     */
    public static class DataBean {
        private String productId;
        private List<FunctionBean> function;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public List<FunctionBean> getFunction() {
            return function;
        }

        public void setFunction(List<FunctionBean> function) {
            this.function = function;
        }

        /**
         * One function of a product: its name, a title id, the id of its text article and its
         * supported language.
         */
        public static class FunctionBean {
            private String name;
            private String titleId;
            private String textKnowledgeId;
            /**
             * A single string, not a list; nothing here parses or checks its contents.
             */
            private String supportLanguage;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTitleId() {
                return titleId;
            }

            public void setTitleId(String titleId) {
                this.titleId = titleId;
            }

            public String getTextKnowledgeId() {
                return textKnowledgeId;
            }

            public void setTextKnowledgeId(String textKnowledgeId) {
                this.textKnowledgeId = textKnowledgeId;
            }

            public String getSupportLanguage() {
                return supportLanguage;
            }

            public void setSupportLanguage(String supportLanguage) {
                this.supportLanguage = supportLanguage;
            }
        }
    }
}
