package com.talroto.hyq.model.news;

import java.util.List;

//<!--政策体检 条件项-->
public class CheckFieldEntry {
    /**
     * The condition id, sent back as PolicyConditionEntry's id.
     */
    private int id;
    private String name;
    private String key;
    /**
     * select, date, double or int.
     */
    private String inputType;
    /**
     * Saved values as numeric text ("3", "3.0", a timestamp); null when nothing is saved.
     */
    private String value;
    private String childrenValue;
    private List<OptionFirstEntry> options;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getInputType() {
        return inputType;
    }

    public String getValue() {
        return value;
    }

    public String getChildrenValue() {
        return childrenValue;
    }

    public List<OptionFirstEntry> getOptions() {
        return options;
    }
}
