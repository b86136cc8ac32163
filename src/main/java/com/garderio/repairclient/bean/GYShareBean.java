/*
 * Serializable holder for a message, a target URL string and a record flag read through
 * isIsHaveRecord; fields are stored unchanged, the strings default to null and the flag to false.
 */
package com.garderio.repairclient.bean;

import java.io.Serializable;

public class GYShareBean implements Serializable {

    private boolean isHaveRecord;
    private String gotoUrl;
    private String messege;

    public String getMessege() {
        return messege;
    }

    public void setMessege(String messege) {
        this.messege = messege;
    }

    public boolean isIsHaveRecord() {
        return isHaveRecord;
    }

    public void setIsHaveRecord(boolean isHaveRecord) {
        this.isHaveRecord = isHaveRecord;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }
}
