/*
 * Response holder for two long dates, two float amounts and a String state, all with direct
 * getters and setters.
 */
package com.talroto.hyq.model.user;

public class GiveOutListResponse {
    /*<!--所有字段 出参-->*/
    private long clearDate;
    private long validDate;
    /**
     * A float holds exact integers only up to 16,777,216, so setting 16,777,217 stores 16,777,216.
     * Larger or fractional amounts can also lose precision.
     */
    private float innovationVouchers;
    private float balance;
    /**
     * Stored as free text; no set of allowed states is enforced here.
     */
    private String state;

    public long getClearDate() {
        return clearDate;
    }

    public void setClearDate(long clearDate) {
        this.clearDate = clearDate;
    }

    public long getValidDate() {
        return validDate;
    }

    public void setValidDate(long validDate) {
        this.validDate = validDate;
    }

    public float getInnovationVouchers() {
        return innovationVouchers;
    }

    public void setInnovationVouchers(float innovationVouchers) {
        this.innovationVouchers = innovationVouchers;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
