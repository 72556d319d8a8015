package com.lanritor.baixingguanjia.entity;

import java.io.Serializable;

/**
 * A goods item's specifications.
 */
public class GoodsTag {

    /** One chosen specification: its item id and its picture. */
    public static class Guige implements Serializable {
        private String item_id;
        private String src;

        public String getItem_id() {
            return item_id;
        }

        public String getSrc() {
            return src;
        }
    }
}
