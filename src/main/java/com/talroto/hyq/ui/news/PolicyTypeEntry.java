/*
 * A Serializable data holder for a policy type, made up of its display name and two integer ids;
 * the name becomes a tab title, and the whole object is passed to each page fragment through a
 * Bundle.
 */
package com.talroto.hyq.ui.news;

import java.io.Serializable;

public class PolicyTypeEntry implements Serializable {

    private String name;
    private int policyTypeId;
    private int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPolicyTypeId() {
        return policyTypeId;
    }

    public void setPolicyTypeId(int policyTypeId) {
        this.policyTypeId = policyTypeId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
