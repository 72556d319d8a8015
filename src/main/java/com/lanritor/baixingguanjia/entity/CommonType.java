package com.lanritor.baixingguanjia.entity;

/**
 * One entry of a cached type list (label and id) that a list screen's filter tab offers.
 */
public class CommonType {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
