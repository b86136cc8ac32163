/*
 * Data holder for one exchange entry with a score, ticket size, payment time, ticket type and
 * required score, each stored and returned unchanged through its getter and setter.
 */
package com.garderio.repairclient.bean;

public class ExchangeRecord {
    private double score;
    private long tic_size;
    private String pay_time;
    private String tic_type;
    /**
     * need_score is a String here although score is a double, so arithmetic with it needs an
     * explicit parse.
     */
    private String need_score;
    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public long getTic_size() {
        return tic_size;
    }

    public void setTic_size(long tic_size) {
        this.tic_size = tic_size;
    }

    public String getTic_type() {
        return tic_type;
    }

    public void setTic_type(String tic_type) {
        this.tic_type = tic_type;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getNeed_score() {
        return need_score;
    }

    public void setNeed_score(String need_score) {
        this.need_score = need_score;
    }
}
