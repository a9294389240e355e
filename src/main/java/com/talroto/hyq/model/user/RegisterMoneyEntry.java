/*
 * Pairs an int type code with a BigDecimal amount, using plain accessors; unlike most sibling
 * entries, it is not Serializable.
 */
package com.talroto.hyq.model.user;

import java.math.BigDecimal;

//<!--注册资金-->
public class RegisterMoneyEntry {
    private int registerMoneyType;
    /**
     * Null until set. BigDecimal.equals compares scale, so 1.0 and 1.00 are unequal while
     * compareTo returns 0 for them.
     */
    private BigDecimal registerMoneyNum;

    public int getRegisterMoneyType() {
        return registerMoneyType;
    }

    public void setRegisterMoneyType(int registerMoneyType) {
        this.registerMoneyType = registerMoneyType;
    }

    public BigDecimal getRegisterMoneyNum() {
        return registerMoneyNum;
    }

    public void setRegisterMoneyNum(BigDecimal registerMoneyNum) {
        this.registerMoneyNum = registerMoneyNum;
    }
}
