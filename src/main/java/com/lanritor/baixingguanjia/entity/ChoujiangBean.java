package com.lanritor.baixingguanjia.entity;

/**
 * One prize of a raffle as it is sent: its name (key) and its chance in percent (value).
 */
public class ChoujiangBean {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
