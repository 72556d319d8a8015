package com.lanritor.baixingguanjia.bean;

/**
 * RAFFLESETTING's answer: what share of the price (percent) a raffle's gold, cash and silver prizes are worth.
 */
public class RaffleSettingBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String gold;
        private String cash;
        private String silver;

        public String getGold() {
            return gold;
        }

        public String getCash() {
            return cash;
        }

        public String getSilver() {
            return silver;
        }
    }
}
