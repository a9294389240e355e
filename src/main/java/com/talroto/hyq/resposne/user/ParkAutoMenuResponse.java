/*
 * Pairs a list of menu entries with a user record through plain getters and setters. The list
 * reference is stored and returned exactly as given, so callers share the same list object.
 */
package com.talroto.hyq.resposne.user;

import com.talroto.hyq.model.user.AutoMenuEntry;
import com.talroto.hyq.model.user.UserInfo;

import java.util.List;

public class ParkAutoMenuResponse {
    private List<AutoMenuEntry> myApplyMenu;
    private UserInfo userInfo;

    public List<AutoMenuEntry> getMyApplyMenu() {
        return myApplyMenu;
    }

    public void setMyApplyMenu(List<AutoMenuEntry> myApplyMenu) {
        this.myApplyMenu = myApplyMenu;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
