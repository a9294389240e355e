package com.talroto.hyq.model.user;

import com.talroto.hyq.model.news.OptionFirstEntry;

import java.util.List;

/**
 * One field of the enterprise data form, as the server describes it: key, label, input type,
 * options and the current value.
 */
public class EnterpriseDetailEntry {
    private String key;
    private String lable;
    /**
     * input, textarea, date, file, files, img, select, multiSelect, leaseDate, ...
     */
    private String type;
    /**
     * The value's kind: String, Integer, Long, BigDecimal, Phone, ...
     */
    private String mapClass;
    private String tip;
    private boolean require;
    /**
     * 1 once the value was changed on this screen.
     */
    private int isUpdate;
    private List<OptionFirstEntry> options;
    /**
     * Column fields of a table-like value (founders, shareholders, ...).
     */
    private List<FieldEntry> fields;
    /**
     * Whatever the field holds: text, a number, a list, a map or one of the entry types.
     */
    private Object value;

    public String getKey() {
        return key;
    }

    public String getLable() {
        return lable;
    }

    public String getType() {
        return type;
    }

    public String getMapClass() {
        return mapClass;
    }

    public String getTip() {
        return tip;
    }

    public boolean isRequire() {
        return require;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public List<OptionFirstEntry> getOptions() {
        return options;
    }

    public List<FieldEntry> getFields() {
        return fields;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
