package com.lanritor.baixingguanjia.entity;

/**
 * A community notice (小区消息): its category, text and time.
 */
public class Areas {

    private int category;
    private String message;
    private String add_time;

    public int getCategory() {
        return category;
    }

    public String getMessage() {
        return message;
    }

    public String getAdd_time() {
        return add_time;
    }
}
