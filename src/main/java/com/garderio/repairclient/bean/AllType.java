package com.garderio.repairclient.bean;

import java.util.List;

/**
 * A top-level service category with its child categories.
 */
public class AllType {

    private String type_name;
    private List<ChildrenType> children;

    public String getType_name() {
        return type_name;
    }

    public List<ChildrenType> getChildren() {
        return children;
    }
}
