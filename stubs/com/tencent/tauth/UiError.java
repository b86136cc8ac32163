package com.tencent.tauth;

/**
 * Stand-in for the QQ Connect SDK (com.tencent.tauth), which no registry serves:
 * the error a share reports.
 */
public class UiError {
}
