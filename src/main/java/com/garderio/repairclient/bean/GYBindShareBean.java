/*
 * Serializable holder for a message, a target URL string and a bind flag; the flag is read with
 * isIsBind and written with setIsBind, and defaults to false when never set.
 */
package com.garderio.repairclient.bean;

import java.io.Serializable;

public class GYBindShareBean implements Serializable {

    private String messege;
    private String gotoUrl;
    private boolean isBind;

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

    public boolean isIsBind() {
        return isBind;
    }

    public void setIsBind(boolean isBind) {
        this.isBind = isBind;
    }
}
