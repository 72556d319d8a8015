package com.lanritor.baixingguanjia.entity;

/**
 * A district of a chosen area.
 */
public class Qu extends Place {

    /** The xiaoqus under this one, as an area picker lists them. */
    private java.util.List<Xiaoqu> xiaoquList;

    public java.util.List<Xiaoqu> getXiaoquList() {
        return xiaoquList;
    }
}
