package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * PUBLIC_DIQU's data: the places of the next level (area), or a district's communities (xiaoqu).
 */
public class Pro {

    private List<Place> area;
    private List<Xiaoqu> xiaoqu;

    public List<Place> getArea() {
        return area;
    }

    public List<Xiaoqu> getXiaoqu() {
        return xiaoqu;
    }
}
