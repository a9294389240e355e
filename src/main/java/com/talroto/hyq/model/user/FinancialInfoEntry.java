/*
 * Serializable set of one year's financial figures, all held as ints, plus a FieldEntry list. The
 * accessors store and return values unchanged, and no figure is derived from another. The class
 * declares no serialVersionUID, so a field change alters the derived one and older serialized data
 * fails to load.
 */
package com.talroto.hyq.model.user;

import java.io.Serializable;
import java.util.ArrayList;

//<!--财务信息-->
public class FinancialInfoEntry implements Serializable{
    /**
     * Any int is accepted; no range check applies to the year.
     */
    private int year;
    /**
     * Amounts are ints capped at 2,147,483,647. In int arithmetic, 2,000,000,000 plus 200,000,000
     * wraps to -2,094,967,296, so totals computed from these fields overflow silently.
     */
    private int netAssets;
    private int netIncome;
    private int assetsAll;
    private int rAndDInput;
    private int financeSellIncome;
    private int financeTaxRevenue;
    /**
     * Each FieldEntry must be serializable for this object to serialize.
     */
    private ArrayList<FieldEntry> fields;

    public int getFinanceTaxRevenue() {
        return financeTaxRevenue;
    }

    public void setFinanceTaxRevenue(int financeTaxRevenue) {
        this.financeTaxRevenue = financeTaxRevenue;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getNetAssets() {
        return netAssets;
    }

    public void setNetAssets(int netAssets) {
        this.netAssets = netAssets;
    }

    public int getNetIncome() {
        return netIncome;
    }

    public void setNetIncome(int netIncome) {
        this.netIncome = netIncome;
    }

    public int getAssetsAll() {
        return assetsAll;
    }

    public void setAssetsAll(int assetsAll) {
        this.assetsAll = assetsAll;
    }

    /**
     * The accessor names keep the field's lowercase r, giving getrAndDInput and setrAndDInput, and
     * name-based mapping must match that.
     */
    public int getrAndDInput() {
        return rAndDInput;
    }

    public void setrAndDInput(int rAndDInput) {
        this.rAndDInput = rAndDInput;
    }

    public int getFinanceSellIncome() {
        return financeSellIncome;
    }

    public void setFinanceSellIncome(int financeSellIncome) {
        this.financeSellIncome = financeSellIncome;
    }

    public ArrayList<FieldEntry> getFields() {
        return fields;
    }

    public void setFields(ArrayList<FieldEntry> fields) {
        this.fields = fields;
    }
}
