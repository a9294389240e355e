/*
 * Pairs a list of enterprise detail entries with an integer isCommit value, each read and written
 * through plain accessors.
 */
package com.talroto.hyq.request.user;

import com.talroto.hyq.model.user.EnterpriseDetailEntry;

import java.util.List;

public class SaveEnterpriseDetailRequest {


    private List<EnterpriseDetailEntry> data;
    /**
     * A primitive int, so it reads 0 until setIsCommit is called.
     */
    private int isCommit;

    public List<EnterpriseDetailEntry> getData() {
        return data;
    }

    public void setData(List<EnterpriseDetailEntry> data) {
        this.data = data;
    }

    public int getIsCommit() {
        return isCommit;
    }

    public void setIsCommit(int isCommit) {
        this.isCommit = isCommit;
    }
}
