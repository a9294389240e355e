/*
 * Serializable data holder for one trusteeship record: manager type, service platform name, fund
 * number, work state, the legal representative's name and ID number, and a list of FieldEntry
 * items for basic information, all set and read through plain accessors with no checks and no
 * defaults beyond Java's zero and null.
 */
package com.talroto.hyq.model.user;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 托管记录实体
 */
public class TrusteeshipRecordEntry implements Serializable {
    private int managerType;
    private String trusteeName;//服务平台名称
    private String fundNumber;//基金编号
    private int workState;//工作状态

    private String managerName;//法定代表人（托管人）姓名
    private String managerNo;//法定代表人（托管人）身份证号

    private ArrayList<FieldEntry> fields;//基本信息

    public int getManagerType() {
        return managerType;
    }

    public void setManagerType(int managerType) {
        this.managerType = managerType;
    }

    public String getTrusteeName() {
        return trusteeName;
    }

    public void setTrusteeName(String trusteeName) {
        this.trusteeName = trusteeName;
    }

    public String getFundNumber() {
        return fundNumber;
    }

    public void setFundNumber(String fundNumber) {
        this.fundNumber = fundNumber;
    }

    public int getWorkState() {
        return workState;
    }

    public void setWorkState(int workState) {
        this.workState = workState;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getManagerNo() {
        return managerNo;
    }

    public void setManagerNo(String managerNo) {
        this.managerNo = managerNo;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * entry; it is null until setFields is called.
     */
    public ArrayList<FieldEntry> getFields() {
        return fields;
    }

    public void setFields(ArrayList<FieldEntry> fields) {
        this.fields = fields;
    }
}
