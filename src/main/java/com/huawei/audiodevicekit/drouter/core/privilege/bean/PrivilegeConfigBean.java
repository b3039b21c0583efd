/*
 * Plain holder for privilege card configuration, made of a version number and a list of DataBean
 * entries, each describing one product's card. A single DataBean is what
 * IShowCardListener.onResult delivers.
 */
package com.huawei.audiodevicekit.drouter.core.privilege.bean;

import java.util.List;

public class PrivilegeConfigBean {

    private int version = 0;

    /**
     * Null until set; setDataBeans keeps the caller's list itself rather than a copy.
     */
    private List<DataBean> dataBeans;

    public List<DataBean> getDataBeans() {
        return dataBeans;
    }

    public int getVersion() {
        return version;
    }

    public void setDataBeans(List<DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Every field is a String and stays null until its setter runs.
     */
    public static class DataBean {

        private String productId;

        private String groupCodeType; // 配置码

        /**
         * Kept as text, so this class does no numeric parsing or rounding of the price.
         */
        private String price; // 价格

        private String content; // 显示的商品文案

        public String getContent() {
            return content;
        }

        public String getGroupCodeType() {
            return groupCodeType;
        }

        public String getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGroupCodeType(String groupCodeType) {
            this.groupCodeType = groupCodeType;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }
}
