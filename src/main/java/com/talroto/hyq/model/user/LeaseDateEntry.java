/*
 * Lease term of the enterprise: the type option's id and name, with start and end dates in
 * milliseconds.
 */
package com.talroto.hyq.model.user;

//<!--租赁期限: 类型 (租赁/自有) 和起止日期-->
public class LeaseDateEntry {
    /**
     * The chosen option's id, beside its name.
     */
    private int type;
    private String typeName;
    /**
     * Milliseconds; 0 means not chosen.
     */
    private long startDate;
    /**
     * End date, also in milliseconds, with 0 meaning not chosen.
     */
    private long endDate;

    /**
     * type has a setter but no getter, so only typeName can be read back from this object.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
