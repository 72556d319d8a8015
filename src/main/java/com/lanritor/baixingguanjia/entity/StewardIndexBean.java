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
        private List<GoodsListBean> goods_list;
        private List<String> label;

        public StewardBean getSteward() {
            return steward;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public List<String> getLabel() {
            return label;
        }

        /** One of the steward's goods. */
        public static class GoodsListBean {
            private String goods_id;
            private String goods_name;
            private String shop_price;
            private String original_img;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getShop_price() {
                return shop_price;
            }

            public String getOriginal_img() {
                return original_img;
            }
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
