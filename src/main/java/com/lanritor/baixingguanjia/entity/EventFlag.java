package com.lanritor.baixingguanjia.entity;

/**
 * EventBus event: a flag naming what happened, and its payload.
 */
public class EventFlag {

    private final String flag;
    private final Object object;

    public EventFlag(String flag, Object object) {
        this.flag = flag;
        this.object = object;
    }

    public String getFlag() {
        return flag;
    }

    public Object getObject() {
        return object;
    }
}
