/*
 * A list of banner DataBean entries, each keeping ad_id, name, code, type, time and content as
 * text. Only ad_code has a setter.
 */
package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * GETADLIST reply: the banners of a list screen.
 */
public class BannerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String ad_id;
        private String ad_name;
        private String ad_code;
        private String type;
        /**
         * time is text, and this class fixes no unit or format for it.
         */
        private String time;
        private String content;

        /**
         * The no-argument constructor lets a banner be built in code; with setAd_code as the only
         * setter, such a banner carries only its ad_code.
         */
        public DataBean() {
        }

        public void setAd_code(String ad_code) {
            this.ad_code = ad_code;
        }

        public String getAd_code() {
            return ad_code;
        }

        public String getAd_name() {
            return ad_name;
        }

        public String getType() {
            return type;
        }

        public String getAd_id() {
            return ad_id;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
