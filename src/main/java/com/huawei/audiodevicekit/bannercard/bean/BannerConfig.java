/*
 * Holds a versioned banner configuration with three BannerCardBean sections. Each section has a
 * list of card strings, two tip resource strings and a list of CloudCardInfoConfig entries. Each
 * entry carries a name, a total-times count and two CloudCardTextConfig objects of title, content
 * and positive-button text. Only the card list and the two tip strings have setters; nothing here
 * assigns the other fields, so they stay null or zero unless set from outside these methods.
 */
package com.huawei.audiodevicekit.bannercard.bean;

import java.util.List;


public class BannerConfig {
    /**
     * Has a getter but no setter here, so it reads 0 unless filled from outside.
     */
    private int version;

    /**
     * Each of the three sections is a separate BannerCardBean, and its getter returns it as
     * stored, null included.
     */
    private BannerCardBean audioAccessoryManagerBannerBean;

    private BannerCardBean aiLifePluginBannerBean;

    private BannerCardBean smartAudioAppBannerBean;

    /**
     * A non-static inner class, so an instance can only be built with an enclosing BannerConfig
     * (config.new BannerCardBean()); CloudCardInfoConfig and CloudCardTextConfig likewise need a
     * BannerCardBean.
     */
    public class BannerCardBean {

        /**
         * setCards stores the caller's list reference and getCards returns it, so later changes to
         * that list show through here.
         */
        private List<String> cards;
        private String gesturesGuideTipsRes;
        private String prileVoTipsRes;
        private List<CloudCardInfoConfig> cloudCards;


        public class CloudCardInfoConfig {
            private String name;
            /**
             * An int, so an unset count reads as 0.
             */
            private int cloudCardTotalTimes;
            private CloudCardTextConfig cloudCardZh;
            private CloudCardTextConfig cloudCardEn;
            private ClickConfig clickConfig;

            public String getName() {
                return name;
            }

            public int getCloudCardTotalTimes() {
                return cloudCardTotalTimes;
            }

            public CloudCardTextConfig getCloudCardZh() {
                return cloudCardZh;
            }

            public CloudCardTextConfig getCloudCardEn() {
                return cloudCardEn;
            }

            public ClickConfig getClickConfig() {
                return null;
            }

            @Override
            public String toString() {
                // String concatenation calls toString on both text configs, and an unset one
                // prints as "null".
                return "CloudCardInfoConfig{"
                        + "name='" + name + '\''
                        + ", cloudCardTotalTimes=" + cloudCardTotalTimes
                        + ", cloudCardZh=" + cloudCardZh
                        + ", cloudCardEn=" + cloudCardEn
                        + ", clickConfig=" + null
                        + '}';
            }
        }

        public class CloudCardTextConfig {
            private String title;
            private String contentText;
            private String positiveText;

            public String getTitle() {
                return title;
            }

            public String getContentText() {
                return contentText;
            }

            public String getPositiveText() {
                return positiveText;
            }

            @Override
            public String toString() {
                return "CloudCardTextConfig{"
                        + "title='" + title + '\''
                        + ", contentText='" + contentText + '\''
                        + ", positiveText='" + positiveText + '\''
                        + '}';
            }
        }

        public List<String> getCards() {
            return cards;
        }

        public String getGesturesGuideTipsRes() {
            return gesturesGuideTipsRes;
        }

        public String getPrileVoTipsRes() {
            return prileVoTipsRes;
        }

        public List<CloudCardInfoConfig> getCloudCards() {
            return cloudCards;
        }

        public void setCards(List<String> cards) {
            this.cards = cards;
        }

        public void setGesturesGuideTipsRes(String gesturesGuideTipsRes) {
            this.gesturesGuideTipsRes = gesturesGuideTipsRes;
        }

        public void setPrileVoTipsRes(String prileVoTipsRes) {
            this.prileVoTipsRes = prileVoTipsRes;
        }

        @Override
        public String toString() {
            // cloudCards prints through List.toString, which calls each
            // CloudCardInfoConfig.toString in turn.
            return "BannerCardBean{"
                    + "cards=" + cards
                    + ", gesturesGuideTipsRes='" + gesturesGuideTipsRes + '\''
                    + ", prileVoTipsRes='" + prileVoTipsRes + '\''
                    + ", cloudCards=" + cloudCards
                    + '}';
        }
    }

    public int getVersion() {
        return version;
    }

    public BannerCardBean getAudioAccessoryManagerBannerBean() {
        return audioAccessoryManagerBannerBean;
    }

    public BannerCardBean getAiLifePluginBannerBean() {
        return aiLifePluginBannerBean;
    }

    public BannerCardBean getSmartAudioAppBannerBean() {
        return smartAudioAppBannerBean;
    }

    @Override
    public String toString() {
        // Nests all three sections' toString, so the output holds every card, tip and cloud-card
        // entry.
        return "BannerConfig{"
                + "version=" + version
                + ", audioAccessoryManagerBannerBean=" + audioAccessoryManagerBannerBean
                + ", aiLifePluginBannerBean=" + aiLifePluginBannerBean
                + ", smartAudioAppBannerBean=" + smartAudioAppBannerBean
                + '}';
    }

}
