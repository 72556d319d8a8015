package com.lanritor.baixingguanjia.ben;

/**
 * A module the user can follow; status 1 means followed.
 */
public class FollowBen {

    private int id;
    private String name;
    private String tubiao;
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTubiao() {
        return tubiao;
    }

    public int getStatus() {
        return status;
    }
}
