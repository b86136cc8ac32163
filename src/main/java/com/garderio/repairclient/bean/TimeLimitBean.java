/*
 * Pairs one SkBean record with a list of TicsBean entries in an outer object. The outer getters
 * hand back the stored SkBean and List themselves, so callers that add, remove or edit through
 * them change this object directly. SkBean keeps String start_time and end_time next to long stime
 * and etime, and TicsBean mixes int, double, String and Object fields. Neither nested class holds
 * logic: each field is touched only by its own getter and setter.
 */
package com.garderio.repairclient.bean;

import java.io.Serializable;
import java.util.List;

public class TimeLimitBean implements Serializable {

    /**
     * Null until setSk is called, so getSk().getId() before then throws NullPointerException.
     */
    private SkBean sk;
    /**
     * Null until setTics is called, so a for-each over getTics() throws NullPointerException; an
     * unset list and an empty one are distinct states here.
     */
    private List<TicsBean> tics;

    public SkBean getSk() {
        return sk;
    }

    public void setSk(SkBean sk) {
        this.sk = sk;
    }

    /**
     * Returns the list itself, not a copy; if setTics was given an unmodifiable list, adding
     * through this getter throws UnsupportedOperationException.
     */
    public List<TicsBean> getTics() {
        return tics;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list appear
     * here too.
     */
    public void setTics(List<TicsBean> tics) {
        this.tics = tics;
    }

    /**
     * Static nested record with no link to the outer object; its fields read null, 0 or 0.0 until
     * set.
     */
    public static class SkBean {

        /**
         * is_open and del_flag are Strings, not booleans; no method here interprets their text.
         */
        private String is_open;
        private String del_flag;
        private String add_time;
        /**
         * start_time and end_time are Strings while stime and etime are longs; each is set on its
         * own, and nothing here keeps the two pairs in agreement.
         */
        private String start_time;
        private int id;
        private String detail;
        private String end_time;
        private long etime;
        private long stime;
        /**
         * flag and time are bare ints with no constants or range checks; 0 is both the default and
         * a settable value.
         */
        private int flag;
        /**
         * cusScore is camelCase, so its accessors are getCusScore and setCusScore, unlike the
         * underscore names around it.
         */
        private double cusScore;
        private String title;
        private int time;

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public long getStime() {
            return stime;
        }

        public void setStime(long stime) {
            this.stime = stime;
        }

        public String getIs_open() {
            return is_open;
        }

        public void setIs_open(String is_open) {
            this.is_open = is_open;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public long getEtime() {
            return etime;
        }

        public void setEtime(long etime) {
            this.etime = etime;
        }

        public double getCusScore() {
            return cusScore;
        }

        public void setCusScore(double cusScore) {
            this.cusScore = cusScore;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }

    /**
     * Record for one entry of the tics list. It carries its own id plus tic_id, sktic_id and
     * sk_id, and nothing in these classes checks those ints against each other or against SkBean's
     * id.
     */
    public static class TicsBean {

        private String add_time;
        /**
         * aready_num and num are separate ints; no method here relates the two or bounds either
         * one.
         */
        private int aready_num;
        /**
         * city_code is Object here but String in the other beans of this package, so copying it
         * across needs a conversion.
         */
        private Object city_code;
        private int days;
        /**
         * condition, worth and need_score are doubles while cost_score is an int; comparing
         * need_score with cost_score widens cost_score to double, so 5 and 5.0 compare equal.
         */
        private double condition;
        private int id;
        private double worth;
        private Object source;
        /**
         * is_percent, percent, source, redeem_code, type_name and service_id are Object and are
         * returned as set, so an instanceof test before casting avoids ClassCastException.
         */
        private Object is_percent;
        private int tic_id;
        private int sktic_id;
        private Object percent;
        private Object redeem_code;
        private double need_score;
        private Object type_name;
        private String del_flag;
        /**
         * preferential_type, is_record and days are bare ints with no constants or checks here.
         */
        private int preferential_type;
        private int is_record;
        private int num;
        private int cost_score;
        private String tic_head;
        private Object service_id;
        private String tic_type;

        public Object getService_id() {
            return service_id;
        }

        public void setService_id(Object service_id) {
            this.service_id = service_id;
        }

        public int getCost_score() {
            return cost_score;
        }

        public void setCost_score(int cost_score) {
            this.cost_score = cost_score;
        }

        public Object getPercent() {
            return percent;
        }

        public void setPercent(Object percent) {
            this.percent = percent;
        }

        public int getIs_record() {
            return is_record;
        }

        public void setIs_record(int is_record) {
            this.is_record = is_record;
        }

        public int getAready_num() {
            return aready_num;
        }

        public void setAready_num(int aready_num) {
            this.aready_num = aready_num;
        }

        public String getTic_head() {
            return tic_head;
        }

        public void setTic_head(String tic_head) {
            this.tic_head = tic_head;
        }

        public String getTic_type() {
            return tic_type;
        }

        public void setTic_type(String tic_type) {
            this.tic_type = tic_type;
        }

        public Object getIs_percent() {
            return is_percent;
        }

        public void setIs_percent(Object is_percent) {
            this.is_percent = is_percent;
        }

        /**
         * Declared after several accessors, which has no effect on how they behave;
         * expiration_time is Object while add_time is a String.
         */
        private int sk_id;
        private Object expiration_time;

        public Object getExpiration_time() {
            return expiration_time;
        }

        public void setExpiration_time(Object expiration_time) {
            this.expiration_time = expiration_time;
        }

        public int getTic_id() {
            return tic_id;
        }

        public void setTic_id(int tic_id) {
            this.tic_id = tic_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getWorth() {
            return worth;
        }

        public void setWorth(double worth) {
            this.worth = worth;
        }

        public int getPreferential_type() {
            return preferential_type;
        }

        public void setPreferential_type(int preferential_type) {
            this.preferential_type = preferential_type;
        }

        public double getCondition() {
            return condition;
        }

        public void setCondition(double condition) {
            this.condition = condition;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public double getNeed_score() {
            return need_score;
        }

        public void setNeed_score(double need_score) {
            this.need_score = need_score;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public Object getSource() {
            return source;
        }

        public void setSource(Object source) {
            this.source = source;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getSktic_id() {
            return sktic_id;
        }

        public void setSktic_id(int sktic_id) {
            this.sktic_id = sktic_id;
        }

        public Object getType_name() {
            return type_name;
        }

        public void setType_name(Object type_name) {
            this.type_name = type_name;
        }

        public Object getCity_code() {
            return city_code;
        }

        public void setCity_code(Object city_code) {
            this.city_code = city_code;
        }

        public Object getRedeem_code() {
            return redeem_code;
        }

        public void setRedeem_code(Object redeem_code) {
            this.redeem_code = redeem_code;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getSk_id() {
            return sk_id;
        }

        public void setSk_id(int sk_id) {
            this.sk_id = sk_id;
        }
    }
}
