package com.lanritor.baixingguanjia.entity;

/**
 * CONTROL_SETTING's answer.
 */
public class ControlSetting {

    private DataBean data;

    /** How many rows a booking form may have, and how many options its choice rows may have in all. */
    public static class DataBean {

        private int controlNum;
        private int optionNum;

        public int getControlNum() {
            return controlNum;
        }

        public int getOptionNum() {
            return optionNum;
        }
    }
}
