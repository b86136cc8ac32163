/*
 * Wraps one nested MaidBean record in an outer object; both classes only store values and expose
 * them through getters and setters, with nothing derived or checked.
 */
package com.garderio.repairclient.bean;

import java.io.Serializable;

public class ServerCleanBean implements Serializable{

    /**
     * Null until setMaid runs; getMaid returns the stored instance itself, so edits made through
     * it change this object.
     */
    private MaidBean maid;

    public MaidBean getMaid() {
        return maid;
    }

    public void setMaid(MaidBean maid) {
        this.maid = maid;
    }

    /**
     * Static nested class, so a MaidBean exists without any outer ServerCleanBean and one instance
     * can be set on several of them.
     */
    public static class MaidBean {

        private String province_code;
        /**
         * material_ratio, ratio and door_ratio are ints defaulting to 0, so a fractional value
         * such as 0.5 cannot be held, and no method here combines them.
         */
        private int material_ratio;
        private String city_code;
        private String add_time;
        /**
         * server_clean is a String stored as given; no method here parses it or checks its format.
         */
        private String server_clean;
        private int id;
        private int ratio;
        private int door_ratio;
        private int type_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRatio() {
            return ratio;
        }

        public void setRatio(int ratio) {
            this.ratio = ratio;
        }

        public String getProvince_code() {
            return province_code;
        }

        public void setProvince_code(String province_code) {
            this.province_code = province_code;
        }

        public int getMaterial_ratio() {
            return material_ratio;
        }

        public void setMaterial_ratio(int material_ratio) {
            this.material_ratio = material_ratio;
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

        public String getServer_clean() {
            return server_clean;
        }

        public void setServer_clean(String server_clean) {
            this.server_clean = server_clean;
        }

        public int getDoor_ratio() {
            return door_ratio;
        }

        public void setDoor_ratio(int door_ratio) {
            this.door_ratio = door_ratio;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }
    }
}
