/*
 * Describes one province-level brand by name, number and a list of fields, each with a getter and
 * setter. Serializing it works only if every FieldEntry in the list is serializable too.
 */
package com.talroto.hyq.model.user;

import java.io.Serializable;
import java.util.ArrayList;

//<!--省级名牌-->
public class ProvinceLevelEntry implements Serializable {
    private String brandName;
    private String brandNo;
    private ArrayList<FieldEntry> fields;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandNo() {
        return brandNo;
    }

    public void setBrandNo(String brandNo) {
        this.brandNo = brandNo;
    }

    public ArrayList<FieldEntry> getFields() {
        return fields;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list show here.
     */
    public void setFields(ArrayList<FieldEntry> fields) {
        this.fields = fields;
    }
}
