/*
 * Flat data holder for one coupon entry: ids linking it to a ticket, a customer and a service, its
 * value, threshold and percentage, type labels, flags and times. Each field has a plain getter and
 * setter that store and return the value unchanged, with no validation or conversion, so ints
 * default to 0 and references to null until set.
 */
package com.garderio.repairclient.bean;

public class CouponList {

    private int id;
    private int tic_id;
    private int cus_id;
    /**
     * Value and threshold are whole ints here, so fractional amounts cannot be held by this class.
     */
    private int worth;
    private int condition;
    /**
     * Nothing here ties percent to the is_percent string or to worth; each is stored
     * independently.
     */
    private int percent;
    private String tic_type;
    private String type_name;
    private String tic_head;
    /**
     * do_see, status, del_flag and is_percent are kept as raw strings, so any comparison on them
     * must use equals rather than ==.
     */
    private String do_see;
    private String status;
    private int days;
    /**
     * add_time and endTime are plain text; comparing or computing with them requires parsing
     * first.
     */
    private String add_time;
    private String endTime;
    /**
     * Typed as Object, so the getter returns whatever value was set and a reader must check its
     * runtime type before casting.
     */
    private Object redeem_code;
    private String del_flag;
    private String is_percent;
    /**
     * Here preferential_type is an int, while CouponDetail in CouponInfo stores a field of the
     * same name as a String.
     */
    private int preferential_type;
    private String login_type;
    private int service_id;
    public int getService_id() {
        return service_id;
    }
    public void setService_id(int service_id) {
        this.service_id = service_id;
    }


    public String getDo_see() {
        return do_see;
    }

    public void setDo_see(String do_see) {
        this.do_see = do_see;
    }


    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getPreferential_type() {
        return preferential_type;
    }

    public void setPreferential_type(int preferential_type) {
        this.preferential_type = preferential_type;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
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

    public String getIs_percent() {
        return is_percent;
    }

    public void setIs_percent(String is_percent) {
        this.is_percent = is_percent;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }


    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getCus_id() {
        return cus_id;
    }

    public void setCus_id(int cus_id) {
        this.cus_id = cus_id;
    }


    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }


    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }


    public Object getRedeem_code() {
        return redeem_code;
    }

    public void setRedeem_code(Object redeem_code) {
        this.redeem_code = redeem_code;
    }


    public int getWorth() {
        return worth;
    }

    public void setWorth(int worth) {
        this.worth = worth;
    }

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

}
