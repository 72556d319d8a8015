package com.lanritor.baixingguanjia.ui.activity.shoppingmall.bean;

import java.util.List;

/**
 * GETCARTDETAIL's answer: the user's cart in one community (code 200, or 202 when it is empty).
 * countMoney is the goods plus the delivery fee; community.deliverFee is that fee as text and
 * deliverFee the same as a number. The community also carries the delivery address: building in
 * phone, unit in address, floor in creator, room in tel. noFee is the app's own goods-only total.
 */
public class GouwucheBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CartBean> cart;
        private CommunityBean community;
        private float countMoney;
        private int deliverFee;
        private String noFee;

        public List<CartBean> getCart() {
            return cart;
        }

        public CommunityBean getCommunity() {
            return community;
        }

        public void setCommunity(CommunityBean community) {
            this.community = community;
        }

        public float getCountMoney() {
            return countMoney;
        }

        public int getDeliverFee() {
            return deliverFee;
        }

        public String getNoFee() {
            return noFee;
        }

        public void setNoFee(String noFee) {
            this.noFee = noFee;
        }

        public static class CartBean {

            private int goodsId;
            private String goodsName;
            private int goodsNum;
            private String goodsPrice;

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }
        }

        public static class CommunityBean {

            /** "1": the store delivers to this community. */
            private String isdelver;
            private String deliverFee;
            private String pro;
            private String city;
            private String area;
            private String communityId;
            private String phone;
            private String address;
            private String creator;
            private String tel;
            private String distime;

            public String getIsdelver() {
                return isdelver;
            }

            public String getDeliverFee() {
                return deliverFee;
            }

            public String getPro() {
                return pro;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            public String getCommunityId() {
                return communityId;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddress() {
                return address;
            }

            public String getCreator() {
                return creator;
            }

            public String getTel() {
                return tel;
            }

            public String getDistime() {
                return distime;
            }
        }
    }
}
