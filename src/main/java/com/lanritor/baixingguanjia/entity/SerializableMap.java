/*
 * Wraps the map so it can go into a Bundle as one Serializable extra. The Integer keys and the
 * Guige values must be serializable too for that to work.
 */
package com.lanritor.baixingguanjia.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries the chosen specifications through a Bundle.
 */
public class SerializableMap implements Serializable {

    private Map<Integer, GoodsTag.Guige> guigeMap;

    public Map<Integer, GoodsTag.Guige> getGuigeMap() {
        return guigeMap;
    }

    public void setGuigeMap(Map<Integer, GoodsTag.Guige> guigeMap) {
        this.guigeMap = guigeMap;
    }
}
