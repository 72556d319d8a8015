package com.lanritor.baixingguanjia.entity;

/**
 * A city of a chosen area.
 */
public class Shi extends Place {

    /** The qus under this one, as an area picker lists them. */
    private java.util.List<Qu> quList;

    public java.util.List<Qu> getQuList() {
        return quList;
    }
}
