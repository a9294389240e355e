/*
 * Holds a snapshot of voucher information: a balance, an application-eligibility code, a current
 * voucher amount, a clear date and an allSend amount, each behind a plain getter and setter. The
 * Float fields read null until set. The int isCanApply reads 0 when unset, which is the same as
 * the first code listed in the header.
 */
package com.talroto.hyq.request.user;

public class ChuangxinquanInfo {
    /**
     *  "balance": 0, // 金额
     "isCanApply":0,   // 是否可以申请(0:申请成功，1:未认定，2,已经认定过，不能申请，3：无使用权限 4：账号不可用)
     "innovationVouchers"  //当前创新券
     "clearDate"  // 清零日期
     */
    private Float balance;
    private int isCanApply;
    private Float innovationVouchers;
    /**
     * Stored as a raw long with no conversion in this class, and 0 when never set.
     */
    private long clearDate;
    /**
     * allSend is not in the header notes. Like the other Float fields, it reads null until set.
     */
    private Float allSend;

    public Float getBalance() {
        return balance;
    }

    public void setBalance(Float balance) {
        this.balance = balance;
    }

    public int getIsCanApply() {
        return isCanApply;
    }

    public void setIsCanApply(int isCanApply) {
        this.isCanApply = isCanApply;
    }

    public Float getInnovationVouchers() {
        return innovationVouchers;
    }

    public void setInnovationVouchers(Float innovationVouchers) {
        this.innovationVouchers = innovationVouchers;
    }

    public long getClearDate() {
        return clearDate;
    }

    public void setClearDate(long clearDate) {
        this.clearDate = clearDate;
    }

    public Float getAllSend() {
        return allSend;
    }

    public void setAllSend(Float allSend) {
        this.allSend = allSend;
    }
}
