/*
 * Message record whose private fields are read and written through plain getters and setters, plus
 * a public boolean isSelect that holds a selection state next to the stored data. Unlike several
 * beans in this package, it does not implement Serializable.
 */
package com.garderio.repairclient.bean;

public class MessageInfo {

    private int id;
    private String phone;
    /**
     * handle and get_cus are ints defaulting to 0; nothing here gives their values meaning or
     * checks them.
     */
    private int handle;
    private int get_cus;
    /**
     * send_cus, real_ip and get_phone are Object and are returned exactly as set, so an instanceof
     * test before casting avoids ClassCastException.
     */
    private Object send_cus;
    private Object real_ip;
    private String notice_type;
    private String login_type;
    private String add_time;
    private String del_flag;
    private String notice;
    private Object get_phone;

    /**
     * isSelect() and setSelect(boolean) make up the bean property select. The field is also
     * public, so code can write isSelect directly, and both routes change the same value, which
     * starts false.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSelect;

    public Object getGet_phone() {
        return get_phone;
    }

    public void setGet_phone(Object get_phone) {
        this.get_phone = get_phone;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getHandle() {
        return handle;
    }

    public void setHandle(int handle) {
        this.handle = handle;
    }

    public int getGet_cus() {
        return get_cus;
    }

    public void setGet_cus(int get_cus) {
        this.get_cus = get_cus;
    }

    public Object getSend_cus() {
        return send_cus;
    }

    public void setSend_cus(Object send_cus) {
        this.send_cus = send_cus;
    }

    public Object getReal_ip() {
        return real_ip;
    }

    public void setReal_ip(Object real_ip) {
        this.real_ip = real_ip;
    }

    public String getNotice_type() {
        return notice_type;
    }

    public void setNotice_type(String notice_type) {
        this.notice_type = notice_type;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }
}
