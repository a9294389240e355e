/*
 * Holds three boxed values, one Double and two Integers, with direct getters and setters. Because
 * they are boxed, each can be null, which is distinct from 0. Unboxing a null result into a
 * primitive throws NullPointerException.
 */
package com.talroto.hyq.model.user;

public class FinanceIngEntry  {
    private Double financingNum;//融资金额 Double
    private Integer isGetFinancing;//是否获得过融资服务
    private Integer financingGrage;//融资应用

    public Double getFinancingNum() {
        return financingNum;
    }

    public void setFinancingNum(Double financingNum) {
        this.financingNum = financingNum;
    }

    public Integer getIsGetFinancing() {
        return isGetFinancing;
    }

    public void setIsGetFinancing(Integer isGetFinancing) {
        this.isGetFinancing = isGetFinancing;
    }

    public Integer getFinancingGrage() {
        return financingGrage;
    }

    public void setFinancingGrage(Integer financingGrage) {
        this.financingGrage = financingGrage;
    }
}
