package com.lanritor.baixingguanjia.entity;

/**
 * A row of a booking form as it is sent: its kind (input), label (name), options (comma-joined) and value.
 */
public class ExtentBean {

    private String input;
    private String name;
    private String option;
    private String value;

    public void setInput(String input) {
        this.input = input;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
