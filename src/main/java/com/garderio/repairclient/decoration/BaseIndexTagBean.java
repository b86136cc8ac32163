/*
 * Plain data holder pairing a group index tag with a code string, both set and read through
 * getters and setters.
 */
package com.garderio.repairclient.decoration;

public class BaseIndexTagBean {
    private String baseIndexTag; //所属的组别（一般为索引，如“A”，“B”，“C”，“D”等）
    private String proCode;
    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public String getProCode() {
        return proCode;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
