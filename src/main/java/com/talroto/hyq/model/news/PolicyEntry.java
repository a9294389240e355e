package com.talroto.hyq.model.news;

import java.io.Serializable;

/**
 * A policy, finance or service row of the lists and the search. Serializable, as the check
 * results are passed to their screen in an Intent extra.
 */
public class PolicyEntry implements Serializable {
    private int id;
    /**
     * Text, as PolicyDetailActivity reads its "id" extra as a String.
     */
    private String policyId;
    private int type;
    private String name;
    private String desc;
    private String thumbnail;
    /**
     * "1" to "5".
     */
    private String scopeType;
    private int readCount;
    private int readNumber;
    private long time;

    public int getId() {
        return id;
    }

    public String getPolicyId() {
        return policyId;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getScopeType() {
        return scopeType;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getReadNumber() {
        return readNumber;
    }

    public long getTime() {
        return time;
    }
}
