package com.lanritor.baixingguanjia.entity;

import com.lanritor.baixingguanjia.bean.BrandPlanBean;

/**
 * GET_INFO's answer as the information screens read it: the user's brand plan; a shop's page
 * also reads the shop (as a goods item gives it) and its introduction (HTML).
 */
public class GetInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private BrandPlanBean.DataBean.BrandplanBean brandplan;
        private HomeJindianGoodsDetailBean.ShopInfoBean shop_info;
        private String goods_content;

        public BrandPlanBean.DataBean.BrandplanBean getBrandplan() {
            return brandplan;
        }

        public HomeJindianGoodsDetailBean.ShopInfoBean getShop_info() {
            return shop_info;
        }

        public String getGoods_content() {
            return goods_content;
        }
    }
}
