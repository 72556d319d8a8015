package com.lanritor.baixingguanjia.entity;

/** A listing type (id and name) cached in SharedPreferences by the sort screens. */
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
