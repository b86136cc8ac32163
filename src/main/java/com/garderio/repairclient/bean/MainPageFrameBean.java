/*
 * Groups an order record, an address record, a business record and one int into a single object,
 * each record being a static nested class of plain fields. All four classes only store data: every
 * private field has a getter that returns it as stored and a setter that replaces it, with no
 * validation, copying or derived values. Nested records are held by reference, so a record fetched
 * through a getter and then edited changes the outer object too, including what it would
 * serialize.
 */
package com.garderio.repairclient.bean;

import java.io.Serializable;

/**
 * Java serialization writes each non-transient field and then each nested record in turn. No
 * serialVersionUID is declared, so the runtime computes one from the class shape. Adding, removing
 * or retyping a field therefore makes bytes written before that change fail to read back with
 * InvalidClassException.
 */
public class MainPageFrameBean implements Serializable{

    /**
     * OrderInfoBean, OrderAddrBean and BusinessBean implement Serializable too, so the whole
     * object can be handed on as a serializable extra.
     */
    private OrderInfoBean orderInfo;
    /**
     * Null until setOrderAddr is called, and the getter hands back that null unchanged, so reading
     * a nested field before then throws NullPointerException.
     */
    private OrderAddrBean orderAddr;
    /**
     * One BusinessBean instance can be set on several outer objects at once, and an edit made
     * through any of them is seen by all of them.
     */
    private BusinessBean business;
    /**
     * Defaults to 0 when never set, so an unset value and a real 0 look the same; the accessors
     * keep the field's spelling, making the bean property name distince.
     */
    private int distince;

    /**
     * Returns the stored instance itself, so calling a setter on the result updates this object
     * without going through setOrderInfo.
     */
    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    /**
     * Replaces the reference outright; passing null clears it, and nothing here keeps or restores
     * the previous record.
     */
    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public OrderAddrBean getOrderAddr() {
        return orderAddr;
    }

    public void setOrderAddr(OrderAddrBean orderAddr) {
        this.orderAddr = orderAddr;
    }

    public BusinessBean getBusiness() {
        return business;
    }

    public void setBusiness(BusinessBean business) {
        this.business = business;
    }

    public int getDistince() {
        return distince;
    }

    public void setDistince(int distince) {
        this.distince = distince;
    }

    /**
     * Order record: ids and counts are int, both prices double and most text and time values
     * String, while longitude, latitude, finish_time, msg, refund_reason, cus_tic_id and
     * visit_desc are Object, stored exactly as set.
     */
    public static class OrderInfoBean implements Serializable {

        /**
         * province_code and city_code are Strings, so a value such as "010" keeps its leading
         * zero, which an int field would reduce to 10.
         */
        private String province_code;
        private int parent_type_id;
        /**
         * real_price and order_price are independent doubles defaulting to 0.0; no method here
         * derives one from the other or checks that they agree.
         */
        private double real_price;
        private String pay_type;
        private int cus_id;
        private int business_id;
        private String order_source;
        private int grand_type_id;
        /**
         * Typed Object here, while OrderAddrBean and BusinessBean keep their lng and lat fields as
         * String, so code combining these fields across records must handle both types.
         */
        private Object longitude;
        private Object refund_reason;
        private Object cus_tic_id;
        private String bus_del_flag;
        /**
         * status, order_status, del_flag and bus_del_flag are separate Strings; no method here
         * checks their text or keeps them consistent with one another.
         */
        private String status;
        private Object finish_time;
        private String pay_time;
        private int addr_id;
        private String del_flag;
        private String jd_time;
        private Object msg;
        private String order_status;
        private int type_id;
        private int category;
        private String city_code;
        private String add_time;
        private Object latitude;
        private String order_addr;
        private String meet_time;
        private int order_count;
        private Object visit_desc;
        private int id;
        private double order_price;
        private String order_no;

        public String getProvince_code() {
            return province_code;
        }

        public void setProvince_code(String province_code) {
            this.province_code = province_code;
        }

        public double getOrder_price() {
            return order_price;
        }

        public void setOrder_price(double order_price) {
            this.order_price = order_price;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getParent_type_id() {
            return parent_type_id;
        }

        public void setParent_type_id(int parent_type_id) {
            this.parent_type_id = parent_type_id;
        }

        public double getReal_price() {
            return real_price;
        }

        public void setReal_price(double real_price) {
            this.real_price = real_price;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public int getCus_id() {
            return cus_id;
        }

        public void setCus_id(int cus_id) {
            this.cus_id = cus_id;
        }

        public int getBusiness_id() {
            return business_id;
        }

        public void setBusiness_id(int business_id) {
            this.business_id = business_id;
        }

        public String getOrder_source() {
            return order_source;
        }

        public void setOrder_source(String order_source) {
            this.order_source = order_source;
        }

        public int getGrand_type_id() {
            return grand_type_id;
        }

        public void setGrand_type_id(int grand_type_id) {
            this.grand_type_id = grand_type_id;
        }

        /**
         * Returns the Object exactly as set; a caller expecting a number should test it with
         * instanceof first, because casting a String value to Double throws ClassCastException.
         */
        public Object getLongitude() {
            return longitude;
        }

        public void setLongitude(Object longitude) {
            this.longitude = longitude;
        }

        public Object getRefund_reason() {
            return refund_reason;
        }

        public void setRefund_reason(Object refund_reason) {
            this.refund_reason = refund_reason;
        }

        public Object getCus_tic_id() {
            return cus_tic_id;
        }

        public void setCus_tic_id(Object cus_tic_id) {
            this.cus_tic_id = cus_tic_id;
        }

        public String getBus_del_flag() {
            return bus_del_flag;
        }

        public void setBus_del_flag(String bus_del_flag) {
            this.bus_del_flag = bus_del_flag;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * finish_time is Object while pay_time, add_time, meet_time and jd_time are String, so the
         * time fields of one record do not share a type and need separate handling.
         */
        public Object getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(Object finish_time) {
            this.finish_time = finish_time;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public int getAddr_id() {
            return addr_id;
        }

        public void setAddr_id(int addr_id) {
            this.addr_id = addr_id;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public String getJd_time() {
            return jd_time;
        }

        public void setJd_time(String jd_time) {
            this.jd_time = jd_time;
        }

        public Object getMsg() {
            return msg;
        }

        public void setMsg(Object msg) {
            this.msg = msg;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public Object getLatitude() {
            return latitude;
        }

        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        public String getOrder_addr() {
            return order_addr;
        }

        public void setOrder_addr(String order_addr) {
            this.order_addr = order_addr;
        }

        public String getMeet_time() {
            return meet_time;
        }

        public void setMeet_time(String meet_time) {
            this.meet_time = meet_time;
        }

        public int getOrder_count() {
            return order_count;
        }

        public void setOrder_count(int order_count) {
            this.order_count = order_count;
        }

        public Object getVisit_desc() {
            return visit_desc;
        }

        public void setVisit_desc(Object visit_desc) {
            this.visit_desc = visit_desc;
        }
    }

    /**
     * Address record in which every field is a String except the int id and cus_id. Numeric use of
     * lng and lat needs parsing first. Double.parseDouble throws NullPointerException while they
     * are unset, and NumberFormatException on text that is not a number.
     */
    public static class OrderAddrBean implements Serializable {

        private String doorplate;
        private String phone;
        /**
         * Independent of OrderInfoBean's cus_id and addr_id; nothing in these classes checks that
         * the ids of an order and its address match.
         */
        private int cus_id;
        private String street;
        private String real_name;
        private String city_code;
        private String lng;
        private String add_time;
        private String del_flag;
        private String lat;
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDoorplate() {
            return doorplate;
        }

        public void setDoorplate(String doorplate) {
            this.doorplate = doorplate;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getCus_id() {
            return cus_id;
        }

        public void setCus_id(int cus_id) {
            this.cus_id = cus_id;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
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

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }
    }

    /**
     * Business record whose fields are String apart from the int id and the Object fields
     * def_addr_id, tmp and nick_name; no accessor converts or checks any value.
     */
    public static class BusinessBean implements Serializable {

        private String province_code;
        private String service_types;
        private String login_time;
        private String city_code;
        private String add_time;
        private Object def_addr_id;
        private Object tmp;
        private String head;
        private String device_no;
        private String real_name;
        /**
         * alipayId and updLptTime are camelCase while the rest use underscores, so accessor and
         * bean property names follow each field's own spelling and must be matched exactly.
         */
        private String alipayId;
        private String updLptTime;
        private int id;
        private Object nick_name;
        private String lng;
        private String id_card;
        private String login_ip;
        private String del_flag;
        private String salt;
        private String lat;
        private String password;
        /**
         * is_verify and gold_flag are Strings, not booleans; no method here reads them as yes or
         * no, so that meaning is left to whoever uses the value.
         */
        private String is_verify;
        private String gold_flag;
        private String phone;

        public Object getDef_addr_id() {
            return def_addr_id;
        }

        public void setDef_addr_id(Object def_addr_id) {
            this.def_addr_id = def_addr_id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getGold_flag() {
            return gold_flag;
        }

        public void setGold_flag(String gold_flag) {
            this.gold_flag = gold_flag;
        }

        public String getAlipayId() {
            return alipayId;
        }

        public void setAlipayId(String alipayId) {
            this.alipayId = alipayId;
        }

        public String getProvince_code() {
            return province_code;
        }

        public void setProvince_code(String province_code) {
            this.province_code = province_code;
        }

        public String getService_types() {
            return service_types;
        }

        public void setService_types(String service_types) {
            this.service_types = service_types;
        }

        public String getUpdLptTime() {
            return updLptTime;
        }

        public void setUpdLptTime(String updLptTime) {
            this.updLptTime = updLptTime;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public String getLogin_ip() {
            return login_ip;
        }

        public void setLogin_ip(String login_ip) {
            this.login_ip = login_ip;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getIs_verify() {
            return is_verify;
        }

        public void setIs_verify(String is_verify) {
            this.is_verify = is_verify;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


        /**
         * nick_name is Object while real_name is String; turning nick_name into text with
         * String.valueOf gives the four letters "null" while it is unset, not an empty string.
         */
        public Object getNick_name() {
            return nick_name;
        }

        public void setNick_name(Object nick_name) {
            this.nick_name = nick_name;
        }

        public String getLogin_time() {
            return login_time;
        }

        public void setLogin_time(String login_time) {
            this.login_time = login_time;
        }

        public String getDevice_no() {
            return device_no;
        }

        public void setDevice_no(String device_no) {
            this.device_no = device_no;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }


        /**
         * An untyped Object that no other member here uses; it is returned exactly as passed to
         * setTmp.
         */
        public Object getTmp() {
            return tmp;
        }

        public void setTmp(Object tmp) {
            this.tmp = tmp;
        }

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }


        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }


        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getSalt() {
            return salt;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }
    }
}
