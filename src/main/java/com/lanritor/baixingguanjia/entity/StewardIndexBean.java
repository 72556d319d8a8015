package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * HOUSEKEEPERINDEX's answer: a steward (or shop), its goods, and the labels it can be rated with.
 */
public class StewardIndexBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private StewardBean steward;
        /** The steward's goods: id, name, price and picture. */
        private List<GoodsListBean.DataBean> goods_list;
        private List<String> label;

        public StewardBean getSteward() {
            return steward;
        }

        public List<GoodsListBean.DataBean> getGoods_list() {
            return goods_list;
        }

        public List<String> getLabel() {
            return label;
        }
    }

    /** The person: name, phone, avatar, mean stars and the labels users gave. */
    public static class StewardBean {
        private String user_name;
        private String phone;
        private String url_img;
        private double steward_score;
        private List<String> steward_label;

        public String getUser_name() {
            return user_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getUrl_img() {
            return url_img;
        }

        public double getSteward_score() {
            return steward_score;
        }

        public List<String> getSteward_label() {
            return steward_label;
        }
    }
}
