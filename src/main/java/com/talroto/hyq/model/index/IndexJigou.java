/*
 * A service institution shown on the home screen: its id, logo, name, picture and title. There are
 * getters but no setters, so code outside this class only reads the values.
 */
package com.talroto.hyq.model.index;

//<!--首页 服务机构-->
public class IndexJigou {
    private int id;
    private String logo;
    private String mechanismName;
    private String picture;
    private String title;

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getMechanismName() {
        return mechanismName;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }
}
