/*
 * Serializable holder for a message, a target URL string and a tree flag read through
 * isIsHaveTree; fields are stored unchanged, the strings default to null and the flag to false.
 */
package com.garderio.repairclient.bean;

import java.io.Serializable;

public class GYTreeShareBean implements Serializable {

    private boolean isHaveTree;
    private String gotoUrl;
    private String messege;

    public String getMessege() {
        return messege;
    }

    public void setMessege(String messege) {
        this.messege = messege;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public boolean isIsHaveTree() {
        return isHaveTree;
    }

    public void setIsHaveTree(boolean isHaveTree) {
        this.isHaveTree = isHaveTree;
    }
}
