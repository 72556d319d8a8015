package com.lanritor.baixingguanjia.bean;

import java.util.List;

/**
 * CHECKRAFFLE's answer for a paid order: the red-packet lines, the past winners and the six
 * prizes of its lucky draw. code 200 means a draw is still open.
 */
public class CheckRaffleBean {

    private int code;
    private String red_msg_1;
    private String red_msg_2;
    private String red_msg_3;
    private String red_msg_4;
    private String red_msg_5;
    private List<DataBean> data;
    private List<RaffleBean> raffle;

    public int getCode() {
        return code;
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

    public List<DataBean> getData() {
        return data;
    }

    public List<RaffleBean> getRaffle() {
        return raffle;
    }

    /** A past winner. */
    public static class DataBean {
        private String nickname;
        private String raffle_name;
        private String raffle_time;

        public String getNickname() {
            return nickname;
        }

        public String getRaffle_name() {
            return raffle_name;
        }

        public String getRaffle_time() {
            return raffle_time;
        }
    }

    /** A prize (key) with its chance in percent (value). */
    public static class RaffleBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
