/*
 * Holds GET_INFO's reply for one plan, nested as reply, then data, then brandplan. All three
 * classes implement Serializable, so the whole reply can be passed as an extra, provided the list
 * in enter_images is itself serializable. Every numeric value of the plan (type, category id,
 * turnover, coordinates) is held as text. code is the only int.
 */
package com.lanritor.baixingguanjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * GET_INFO's answer: the user's brand plan of one prom_type.
 */
public class BrandPlanBean implements Serializable {

    /**
     * The reply's status, an int, unlike the plan's numbers below.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /** button_msg: what the form's button says (e.g. "审核中" while the plan is reviewed); turnover: yuan taken by the plan's paid orders. */
    public static class DataBean implements Serializable {

        private BrandplanBean brandplan;
        private String button_msg;
        /**
         * Text, not a number; parse it before any sum, e.g. "12.50" gives 12.5 yuan.
         */
        private String turnover;

        public String getTurnover() {
            return turnover;
        }

        public BrandplanBean getBrandplan() {
            return brandplan;
        }

        public String getButton_msg() {
            return button_msg;
        }

        /**
         * The plan: name, contact, description, address, category, the three pictures' paths and its
         * prom_type (type); a shop's business hours, cover (images), video, carousel (enter_images),
         * detailed address and coordinates; a housekeeper's community.
         */
        public static class BrandplanBean implements Serializable {

            private String name;
            private String user_name;
            private String mobile;
            private String introduction;
            private String address;
            private String business_license;
            private String front_identity_documents;
            private String back_identity_documents;
            /**
             * The category comes as both its id and its name, so the form can show the name
             * without a lookup.
             */
            private String category_id;
            private String category_name;
            private String type;
            private String business;
            /**
             * The cover is one path in a single string, while the carousel in enter_images is a
             * list of paths.
             */
            private String images;
            private String video;
            private List<String> enter_images;
            private String address_detailed;
            /**
             * Latitude and longitude are strings; Double.parseDouble turns "30.5" into 30.5, and
             * it throws on an empty or null value.
             */
            private String address_location_lat;
            private String address_location_lon;
            private String community_id;

            public String getName() {
                return name;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getAddress() {
                return address;
            }

            public String getBusiness_license() {
                return business_license;
            }

            public String getFront_identity_documents() {
                return front_identity_documents;
            }

            public String getBack_identity_documents() {
                return back_identity_documents;
            }

            public String getCategory_id() {
                return category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public String getType() {
                return type;
            }

            public String getBusiness() {
                return business;
            }

            public String getImages() {
                return images;
            }

            public String getVideo() {
                return video;
            }

            /**
             * Returns the bean's own list, not a copy, so a caller that changes it changes the
             * plan.
             */
            public List<String> getEnter_images() {
                return enter_images;
            }

            public String getAddress_detailed() {
                return address_detailed;
            }

            public String getAddress_location_lat() {
                return address_location_lat;
            }

            public String getAddress_location_lon() {
                return address_location_lon;
            }

            public String getCommunity_id() {
                return community_id;
            }
        }
    }
}
