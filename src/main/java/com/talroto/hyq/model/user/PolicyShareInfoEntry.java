/*
 * Serializable holder for three int policy fields, one free-text field and a FieldEntry list, with
 * direct getters and setters. No serialVersionUID is declared, so changing fields breaks older
 * serialized forms.
 */
package com.talroto.hyq.model.user;

import java.io.Serializable;
import java.util.ArrayList;

//<!--政策分享信息-->
public class PolicyShareInfoEntry implements Serializable{
    /**
     * These ints take any value and read 0 until set; nothing checks them against each other.
     */
    private int cyPlan;
    private int countryEnterprise;
    private int cityEnterprise;
    private String otherPolicy;
    /**
     * Elements must be serializable for this object to serialize.
     */
    private ArrayList<FieldEntry> fields;

    public int getCyPlan() {
        return cyPlan;
    }

    public void setCyPlan(int cyPlan) {
        this.cyPlan = cyPlan;
    }

    public int getCountryEnterprise() {
        return countryEnterprise;
    }

    public void setCountryEnterprise(int countryEnterprise) {
        this.countryEnterprise = countryEnterprise;
    }

    public int getCityEnterprise() {
        return cityEnterprise;
    }

    public void setCityEnterprise(int cityEnterprise) {
        this.cityEnterprise = cityEnterprise;
    }

    public String getOtherPolicy() {
        return otherPolicy;
    }

    public void setOtherPolicy(String otherPolicy) {
        this.otherPolicy = otherPolicy;
    }

    public ArrayList<FieldEntry> getFields() {
        return fields;
    }

    public void setFields(ArrayList<FieldEntry> fields) {
        this.fields = fields;
    }
}
