/*
 * Holds one goods review, filled from the backend's JSON by field name and read only through
 * getters. add_time is a long so it can be turned into a date, while the other fields stay text.
 */
package com.lanritor.baixingguanjia.entity;

/**
 * A review of a goods item; add_time in the backend's seconds.
 */
public class Pingjia {

    private String head_url;
    private String name;
    private long add_time;
    private String spec_key_name;
    private String content;

    public String getHead_url() {
        return head_url;
    }

    public String getName() {
        return name;
    }

    public long getAdd_time() {
        return add_time;
    }

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public String getContent() {
        return content;
    }
}
