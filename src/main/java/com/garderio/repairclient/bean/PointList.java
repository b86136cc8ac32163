package com.garderio.repairclient.bean;

/**
 * One points record: where the points came from, how many, when.
 */
public class PointList {

    private String from_type;
    private int score;
    private String add_time;

    public String getFrom_type() {
        return from_type;
    }

    public int getScore() {
        return score;
    }

    public String getAdd_time() {
        return add_time;
    }
}
