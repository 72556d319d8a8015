package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * GET_INFO's answer as a shop's page reads it: the shop (as a goods item gives it), its brand
 * plan's video and pictures, and its introduction (HTML).
 */
public class GetInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private HomeJindianGoodsDetailBean.ShopInfoBean shop_info;
        private BrandplanBean brandplan;
        private String goods_content;

        public HomeJindianGoodsDetailBean.ShopInfoBean getShop_info() {
            return shop_info;
        }

        public BrandplanBean getBrandplan() {
            return brandplan;
        }

        public String getGoods_content() {
            return goods_content;
        }
    }

    /** The shop's video ("" = none) and pictures, paths under REQUESTURL_IMAGE. */
    public static class BrandplanBean {
        private String video;
        private List<String> enter_images;

        public String getVideo() {
            return video;
        }

        public List<String> getEnter_images() {
            return enter_images;
        }
    }
}
