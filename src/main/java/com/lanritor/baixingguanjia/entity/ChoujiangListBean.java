/*
 * Three text fields read through getters for when a draw happened, which raffle it was and its
 * description. None of them is set in code, so missing keys read as null.
 */
package com.lanritor.baixingguanjia.entity;

/**
 * A lucky-draw record of the user (RAFFLERECORD).
 */
public class ChoujiangListBean {

    private String raffle_time;
    private String raffle_name;
    private String raffle_desc;

    public String getRaffle_time() {
        return raffle_time;
    }

    public String getRaffle_name() {
        return raffle_name;
    }

    public String getRaffle_desc() {
        return raffle_desc;
    }
}
