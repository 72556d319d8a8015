/*
 * Wraps one DataBean that holds the ad's display fields and publisher settings, plus three nested
 * lists: extend rows, raffle prizes and sections. Every value except time is a String, flags such
 * as is_extend, is_pay and is_raffle included, so they are compared as text. With getters only,
 * absent keys read as null, or as 0 for time.
 */
package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * GETADINFO reply: one ad with its author card, body and sign-up fields, and as its publisher
 * set it: cover, amount, raffle, sections, times and shares.
 */
public class GetAdInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ad_name;
        private String author_image;
        private String author_name;
        private String author_company;
        private String author_position;
        private String author_mobile;
        private String video;
        private String content;
        private String is_extend;
        private String is_pay;
        private String pay_money;
        /**
         * time is the only numeric field, so a missing key gives 0 rather than null.
         */
        private long time;
        /**
         * ExtendBean carries the same input, name and option as ExtentBean but has no value field.
         */
        private List<ExtendBean> extend;
        private String ad_code;
        /**
         * money and pay_money are separate text fields, and neither is derived from the other
         * here.
         */
        private String money;
        private String is_raffle;
        /**
         * Reuses ChoujiangBean, so each prize comes as a key and value pair of strings.
         */
        private List<ChoujiangBean> raffle;
        private List<PlateBean> plate;
        /**
         * start_time and end_time are text, unlike the long time, so they must be parsed before
         * being compared.
         */
        private String start_time;
        private String end_time;
        /**
         * store_count is text and has to be parsed before any counting.
         */
        private String store_count;

        public String getAd_name() {
            return ad_name;
        }

        public String getAuthor_image() {
            return author_image;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public String getAuthor_company() {
            return author_company;
        }

        public String getAuthor_position() {
            return author_position;
        }

        public String getAuthor_mobile() {
            return author_mobile;
        }

        public String getVideo() {
            return video;
        }

        public String getContent() {
            return content;
        }

        public String getIs_extend() {
            return is_extend;
        }

        public String getIs_pay() {
            return is_pay;
        }

        public String getPay_money() {
            return pay_money;
        }

        public long getTime() {
            return time;
        }

        public List<ExtendBean> getExtend() {
            return extend;
        }

        public String getAd_code() {
            return ad_code;
        }

        public String getMoney() {
            return money;
        }

        public String getIs_raffle() {
            return is_raffle;
        }

        public List<ChoujiangBean> getRaffle() {
            return raffle;
        }

        public List<PlateBean> getPlate() {
            return plate;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getStore_count() {
            return store_count;
        }

        /** A section the ad shows on. */
        public static class PlateBean {
            /**
             * A section carries only its name, with no id.
             */
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class ExtendBean {
            private String input;
            private String name;
            private String option;

            public String getInput() {
                return input;
            }

            public String getName() {
                return name;
            }

            public String getOption() {
                return option;
            }
        }
    }
}
