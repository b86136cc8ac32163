package com.garderio.repairclient.base;

/**
 * Every server answer: error 0 is success, -1 failure; message; data.
 */
public class BaseBean<T> {

    private int error;
    private String message;
    private T data;

    public boolean isSuccess() {
        return error == 0;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
