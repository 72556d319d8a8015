package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * GETADLIST's answer for the user's own ads: each ad, its bookings and what is left of its budget.
 */
public class GuanggaoPublishBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String ad_id;
        private String ad_name;
        private String ad_code;
        private String appointment;
        private String balance;

        public String getAd_id() {
            return ad_id;
        }

        public String getAd_name() {
            return ad_name;
        }

        public String getAd_code() {
            return ad_code;
        }

        public String getAppointment() {
            return appointment;
        }

        public String getBalance() {
            return balance;
        }
    }
}
