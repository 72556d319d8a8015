package com.lanritor.baixingguanjia.entity;

/**
 * A district of a chosen area.
 */
public class Qu {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
