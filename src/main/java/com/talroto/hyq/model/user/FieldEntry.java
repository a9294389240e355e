package com.talroto.hyq.model.user;

import com.talroto.hyq.model.news.OptionFirstEntry;

import java.io.Serializable;
import java.util.List;

/**
 * One column of a table-like enterprise field (founders, shareholders, ...). Serializable, as the
 * lists go to AddRencaiActivity in Intent extras; value then holds text, a Double, a BigDecimal
 * or null.
 */
public class FieldEntry implements Serializable {
    private String key;
    private String lable;
    private String type;
    private String mapClass;
    private String tip;
    private boolean require;
    private List<OptionFirstEntry> options;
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

    public List<OptionFirstEntry> getOptions() {
        return options;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
