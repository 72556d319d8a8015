/*
 * Wraps one OrderBean inside DataBean, and keeps the three status codes as ints. A status key
 * missing from the answer therefore reads as 0, which for pay_status is the same as the unpaid
 * code.
 */
package com.lanritor.baixingguanjia.bean;

/**
 * ORDERDETAIL's answer as AllStateActivity reads a supermarket order's status: order_status 3
 * cancelled, 4 received; pay_status 0 unpaid; shipping_status 1 on its way (or ready for pickup
 * with shipping_code "1000").
 */
public class SuperMarketOrderDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {

            /**
             * order_id is numeric while order_sn is text, so the two identifiers are separate
             * values.
             */
            private int order_id;
            private String order_sn;
            /**
             * Codes other than those listed above are kept as they come, with no check or mapping
             * here.
             */
            private int order_status;
            private int pay_status;
            private int shipping_status;
            /**
             * shipping_code stays a String, so a code such as "1000" must be compared as text.
             */
            private String shipping_code;

            public int getOrder_id() {
                return order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public int getOrder_status() {
                return order_status;
            }

            public int getPay_status() {
                return pay_status;
            }

            public int getShipping_status() {
                return shipping_status;
            }

            public String getShipping_code() {
                return shipping_code;
            }
        }
    }
}
