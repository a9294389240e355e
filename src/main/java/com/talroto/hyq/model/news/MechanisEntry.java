/*
 * A service institution that can be chosen when applying: its id, logo and name, all read-only.
 */
package com.talroto.hyq.model.news;

//<!--申请时可选的服务机构-->
public class MechanisEntry {
    private int id;
    private String logo;
    private String mechanismName;

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getMechanismName() {
        return mechanismName;
    }
}
