package com.talroto.hyq.model.user;

//<!--园区是否开通创新券-->
public class HasChuangxinquanInfo {
    /**
     * 1 when the park offers innovation vouchers.
     */
    private int innovationVouchersPark;

    public int getInnovationVouchersPark() {
        return innovationVouchersPark;
    }
}
