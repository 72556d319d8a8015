/*
 * Holds ARTICLEAPPOINTMENT's reply, whose data is the order made by the booking: its order number,
 * article, title and amount, and whether it is to be paid.
 */
package com.lanritor.baixingguanjia.bean;

/**
 * ARTICLEAPPOINTMENT's answer: the booking's order, and whether it is to be paid.
 */
public class ArticleAppointmentBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * is_pay and money arrive as text, not numbers, so parse them before comparing or adding.
         */
        private String is_pay;
        private String order_sn;
        private String money;
        private String title;
        private String article_id;

        public String getIs_pay() {
            return is_pay;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getMoney() {
            return money;
        }

        public String getTitle() {
            return title;
        }

        public String getArticle_id() {
            return article_id;
        }
    }
}
