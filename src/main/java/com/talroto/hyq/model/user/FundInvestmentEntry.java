/*
 * Serializable holder for four fund-investment strings and a FieldEntry list, with direct getters
 * and setters. No serialVersionUID is declared, so field changes break reading older serialized
 * instances.
 */
package com.talroto.hyq.model.user;

import java.io.Serializable;
import java.util.ArrayList;

//<!--基金投资部分-->
public class FundInvestmentEntry implements Serializable{
    private String caseSubmitted;
    private String investmentDirection;
    private String investmentGrade;
    /**
     * Held as a String, so any text is accepted and no numeric parsing or comparison takes place
     * here.
     */
    private String manageSize;
    /**
     * Elements must be serializable for the enclosing object to serialize.
     */
    private ArrayList<FieldEntry> fields;

    public String getCaseSubmitted() {
        return caseSubmitted;
    }

    public void setCaseSubmitted(String caseSubmitted) {
        this.caseSubmitted = caseSubmitted;
    }

    public String getInvestmentDirection() {
        return investmentDirection;
    }

    public void setInvestmentDirection(String investmentDirection) {
        this.investmentDirection = investmentDirection;
    }

    public String getInvestmentGrade() {
        return investmentGrade;
    }

    public void setInvestmentGrade(String investmentGrade) {
        this.investmentGrade = investmentGrade;
    }

    public String getManageSize() {
        return manageSize;
    }

    public void setManageSize(String manageSize) {
        this.manageSize = manageSize;
    }

    public ArrayList<FieldEntry> getFields() {
        return fields;
    }

    public void setFields(ArrayList<FieldEntry> fields) {
        this.fields = fields;
    }
}
