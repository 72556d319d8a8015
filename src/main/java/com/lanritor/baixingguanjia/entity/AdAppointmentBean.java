/*
 * Wraps one DataBean that holds the booking's order_sn, title and ad_id, five separate red_msg
 * strings and is_pay. All of them are text read through getters only, so keys absent from the
 * reply read as null.
 */
package com.lanritor.baixingguanjia.entity;

/**
 * ADAPPOINTMENT reply: the ad booking's order and the draw lines.
 */
public class AdAppointmentBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_sn;
        private String title;
        private String ad_id;
        /**
         * The draw lines are five distinct fields rather than a list, so adding another line means
         * adding another field and getter.
         */
        private String red_msg_1;
        private String red_msg_2;
        private String red_msg_3;
        private String red_msg_4;
        private String red_msg_5;
        /**
         * is_pay is kept as a String, so it is compared as text and not read as a boolean.
         */
        private String is_pay;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getTitle() {
            return title;
        }

        public String getAd_id() {
            return ad_id;
        }

        public String getRed_msg_1() {
            return red_msg_1;
        }

        public String getRed_msg_2() {
            return red_msg_2;
        }

        public String getRed_msg_3() {
            return red_msg_3;
        }

        public String getRed_msg_4() {
            return red_msg_4;
        }

        public String getRed_msg_5() {
            return red_msg_5;
        }

        public String getIs_pay() {
            return is_pay;
        }
    }
}
