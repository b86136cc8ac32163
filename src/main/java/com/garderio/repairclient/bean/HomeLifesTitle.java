/*
 * Gson fills ptype, a single parent with a name, and ctypes, the child types; each CtypesBean
 * gives an int id and a name, while getLifeList takes ctype_id as a String.
 */
package com.garderio.repairclient.bean;

import java.util.List;

/**
 * The life-tip parent type and its child types (one tab each).
 */
public class HomeLifesTitle {

    private List<CtypesBean> ctypes;
    private PtypeBean ptype;

    public List<CtypesBean> getCtypes() {
        return ctypes;
    }

    public PtypeBean getPtype() {
        return ptype;
    }

    public static class CtypesBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class PtypeBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
