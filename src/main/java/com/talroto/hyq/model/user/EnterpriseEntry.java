/*
 * Serializable holder for three cooperation-related strings plus a list of FieldEntry objects,
 * with plain getter and setter pairs. No serialVersionUID is declared, so Java derives one from
 * the class structure; adding, removing or retyping a field changes it, and older serialized forms
 * will not load.
 */
package com.talroto.hyq.model.user;

import java.io.Serializable;
import java.util.ArrayList;

public class EnterpriseEntry implements Serializable{
    private String cooperativeName;
    private String cooperativeContent;
    private String cooperativeAgreement;
    /**
     * ArrayList serializes its elements, so writing this object throws NotSerializableException if
     * any FieldEntry in the list is not serializable.
     */
    private ArrayList<FieldEntry> fields;

    public String getCooperativeAgreement() {
        return cooperativeAgreement;
    }

    public void setCooperativeAgreement(String cooperativeAgreement) {
        this.cooperativeAgreement = cooperativeAgreement;
    }

    public String getCooperativeContent() {
        return cooperativeContent;
    }

    public void setCooperativeContent(String cooperativeContent) {
        this.cooperativeContent = cooperativeContent;
    }

    public String getCooperativeName() {
        return cooperativeName;
    }

    public void setCooperativeName(String cooperativeName) {
        this.cooperativeName = cooperativeName;
    }

    public ArrayList<FieldEntry> getFields() {
        return fields;
    }

    public void setFields(ArrayList<FieldEntry> fields) {
        this.fields = fields;
    }
}
