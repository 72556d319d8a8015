package com.lanritor.baixingguanjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * GETUSERADORDERLIST's answer: the user's ad orders.
 */
public class AdvertisingOrderListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One ad order: the ad, its picture, the booker, whether it is paid and the booked form. start_time is Unix seconds. */
    public static class DataBean implements Serializable {
        private String ad_name;
        private String start_time;
        private String ad_code;
        private String nickname;
        private int is_pay;
        private String money;
        private List<ArticleOrderListBean.DataBean.ExtendBean> extend;

        public String getAd_name() {
            return ad_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getAd_code() {
            return ad_code;
        }

        public String getNickname() {
            return nickname;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public String getMoney() {
            return money;
        }

        /** The booked form's rows, as an article order's are. */
        public List<ArticleOrderListBean.DataBean.ExtendBean> getExtend() {
            return extend;
        }
    }
}
