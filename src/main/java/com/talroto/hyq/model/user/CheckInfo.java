package com.talroto.hyq.model.user;

//<!--企业资料审核信息-->
public class CheckInfo {
    /**
     * 1 approved, 2 rejected (reason says why).
     */
    private int state;
    private String reason;

    public int getState() {
        return state;
    }

    public String getReason() {
        return reason;
    }
}
