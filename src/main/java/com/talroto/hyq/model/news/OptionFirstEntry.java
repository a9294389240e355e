package com.talroto.hyq.model.news;

import java.io.Serializable;
import java.util.List;

/**
 * One option of a select field (also a province / city / area, or a building / floor / room).
 * Serializable, as it travels inside FieldEntry lists in Intent extras; children are options of
 * the same kind.
 */
public class OptionFirstEntry implements Serializable {
    private int id;
    private String name;
    private int areaId;
    private String areaName;
    private List<OptionFirstEntry> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<OptionFirstEntry> getChildren() {
        return children;
    }
}
