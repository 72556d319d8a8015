package com.lanritor.baixingguanjia.bean;

import java.util.List;

/**
 * The people who booked an ad, each with the form entries they filled in.
 */
public class AppointmentListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String mobile;
        private String head_url;
        private List<ExtendBean> extend;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHead_url() {
            return head_url;
        }

        public List<ExtendBean> getExtend() {
            return extend;
        }

        /** A form entry: its label and what was filled in, as an order's booked form row. */
        public static class ExtendBean extends ArticleOrderListBean.DataBean.ExtendBean {
        }
    }
}
