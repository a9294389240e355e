/*
 * A park menu item on the "me" screen: its icon and name.
 */
package com.talroto.hyq.model.user;

//<!--我的 园区菜单-->
public class AutoMenuEntry {
    private String icon;
    private String name;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
