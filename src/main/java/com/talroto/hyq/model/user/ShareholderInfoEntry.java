/*
 * Serializable record of one shareholder: name, an int type code, a BigDecimal stake and a
 * FieldEntry list, all with direct accessors. The missing serialVersionUID ties serialized data to
 * the current field set.
 */
package com.talroto.hyq.model.user;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

//<!--主要股东-->
public class ShareholderInfoEntry implements Serializable{
    private String shareholderName;
    //1-自然人 2-公司 3-其他机构
    private int shareholderType;
    /**
     * BigDecimal keeps the exact decimal value; it is null until set, and equals treats 5.0 and
     * 5.00 as different.
     */
    private BigDecimal shareholderStock;
    /**
     * Each FieldEntry must be serializable, or writing this object fails.
     */
    private ArrayList<FieldEntry> fields;

    public String getShareholderName() {
        return shareholderName;
    }

    public void setShareholderName(String shareholderName) {
        this.shareholderName = shareholderName;
    }

    public int getShareholderType() {
        return shareholderType;
    }

    public void setShareholderType(int shareholderType) {
        // Stores any int, so values outside the documented 1 to 3 are kept; an unset type reads 0,
        // which is not one of those codes.
        this.shareholderType = shareholderType;
    }

    public BigDecimal getShareholderStock() {
        return shareholderStock;
    }

    public void setShareholderStock(BigDecimal shareholderStock) {
        this.shareholderStock = shareholderStock;
    }

    public ArrayList<FieldEntry> getFields() {
        return fields;
    }

    public void setFields(ArrayList<FieldEntry> fields) {
        this.fields = fields;
    }
}
