package com.tencent.tauth;

/**
 * Stand-in for the QQ Connect SDK (com.tencent.tauth), which no registry serves:
 * the error a share or sign-in reports.
 */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
