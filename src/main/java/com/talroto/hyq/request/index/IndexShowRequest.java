/*
 * Holds four independent lists of integer state codes, each exposed through its own getter and
 * setter pair. Nothing links the lists to one another, and each stays null until its setter is
 * called.
 */
package com.talroto.hyq.request.index;

import java.util.List;

public class IndexShowRequest {
    // 服务需求状态
    private List<Integer> consultationState;

//    创新券申请状态
    private List<Integer> innovationVoucherState;
    // 孵化申请状态
    private List<Integer> hbsInnovationVoucherState;

//    服务超市状态
    private List<Integer> cashOrderState;

    public List<Integer> getConsultationState() {
        return consultationState;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list are visible
     * through the getter.
     */
    public void setConsultationState(List<Integer> consultationState) {
        this.consultationState = consultationState;
    }

    public List<Integer> getInnovationVoucherState() {
        return innovationVoucherState;
    }

    public void setInnovationVoucherState(List<Integer> innovationVoucherState) {
        this.innovationVoucherState = innovationVoucherState;
    }

    public List<Integer> getCashOrderState() {
        return cashOrderState;
    }

    public void setCashOrderState(List<Integer> cashOrderState) {
        this.cashOrderState = cashOrderState;
    }

    public List<Integer> getHbsInnovationVoucherState() {
        return hbsInnovationVoucherState;
    }

    public void setHbsInnovationVoucherState(List<Integer> hbsInnovationVoucherState) {
        this.hbsInnovationVoucherState = hbsInnovationVoucherState;
    }
}
