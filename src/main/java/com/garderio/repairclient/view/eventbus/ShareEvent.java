package com.garderio.repairclient.view.eventbus;

/**
 * EventBus event: the result of a share ("share", "success" or "cancel").
 */
public class ShareEvent {

    private String type;
    private String result;

    public ShareEvent(String type, String result) {
        this.type = type;
        this.result = result;
    }

    public String getType() {
        return type;
    }

    public String getResult() {
        return result;
    }
}
