package com.lanritor.baixingguanjia.entity;

/**
 * A place of an area, by id and name: what the province, city, district and community have alike.
 */
public class Place {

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
