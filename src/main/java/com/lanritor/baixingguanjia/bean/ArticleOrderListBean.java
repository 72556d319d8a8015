package com.lanritor.baixingguanjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * GETUSERARTICLEORDERLIST's answer: the user's article orders.
 */
public class ArticleOrderListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One order: the article, its publisher, whether it is paid, the write-off code and the booked form. publish_time is Unix seconds. */
    public static class DataBean implements Serializable {

        private String order_sn;
        private String title;
        private String publish_time;
        private String thumb;
        private String nickname;
        private String is_pay;
        private String money;
        private String write_off_code;
        private List<ExtendBean> extend;

        public String getTitle() {
            return title;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public String getThumb() {
            return thumb;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIs_pay() {
            return is_pay;
        }

        public String getMoney() {
            return money;
        }

        public String getWrite_off_code() {
            return write_off_code;
        }

        public List<ExtendBean> getExtend() {
            return extend;
        }

        /** A booked row of the form: its label and what was filled in. */
        public static class ExtendBean implements Serializable {

            private String input;
            private String name;
            private String option;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
