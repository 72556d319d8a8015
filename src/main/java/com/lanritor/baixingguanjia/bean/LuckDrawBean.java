/*
 * Holds COMMONRAFFLE's reply. Its five lines sit under data, whereas CheckRaffleBean carries lines
 * of the same names at the top level.
 */
package com.lanritor.baixingguanjia.bean;

/**
 * COMMONRAFFLE's answer: the lines that tell the prize won.
 */
public class LuckDrawBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A line that the reply leaves unset stays null, and so does its getter's result.
         */
        private String red_msg_1;
        private String red_msg_2;
        private String red_msg_3;
        private String red_msg_4;
        private String red_msg_5;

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
    }
}
