/*
 * Wraps the app-wide SharedPreferences from DTApplication.getSharedPreferences() in static
 * getters, setters and clearers, mostly one fixed key per value. It holds login tokens, the
 * selected park and region, and cached user data. Every write goes through edit() then commit(),
 * so it is saved on the calling thread before the method returns. Getters fall back to "" for
 * strings or 0 for ints when a key is absent, and the two UserInfo getters parse stored JSON with
 * Gson. clearLoginInfo chains several clearers for logout, and the password is the one value kept
 * only in a static field.
 */
package com.talroto.hyq.utils;

import com.google.gson.Gson;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.model.user.UserInfo;

public class SharedPreferencesUtils {

    /**
     * 缓存用户登录获取的token
     */
    public static void putLoginToken(String value) {
        // commit() blocks until the write is saved, and its boolean success result is not checked
        // here or in any other writer in this class.
        DTApplication.getSharedPreferences().edit().putString("token", value).commit();
    }

    /**
     * 清除登录获取的token
     */
    public static void clearLoginToken() {
        DTApplication.getSharedPreferences().edit().remove("token").commit();
    }

    /**
     * 获取登录的token
     */
    public static String getLoginToken() {
        // Returns the empty string, never null, both before any token is stored and after
        // clearLoginToken, so callers check for emptiness.
        return DTApplication.getSharedPreferences().getString("token", "");
    }

    /**
     * 缓存refreshToken
     */
    public static void putRefreshToken(String value) {
        // The key is freshToken, which differs from the method name; getRefreshToken and
        // clearRefreshToken must keep using exactly this key.
        DTApplication.getSharedPreferences().edit().putString("freshToken", value).commit();
    }

    /**
     * 清除refreshtoken
     */
    public static void clearRefreshToken() {
        DTApplication.getSharedPreferences().edit().remove("freshToken").commit();
    }

    /**
     * 获取refreshToken
     */
    public static String getRefreshToken() {
        return DTApplication.getSharedPreferences().getString("freshToken", "");
    }

    /**
     * 记录当前所在的园区id
     */
    public static void putParkId(int value) {
        DTApplication.getSharedPreferences().edit().putInt("parkId", value).commit();
    }

    /**
     * 获取园区id
     */
    public static int getParkId() {
        // 0 comes back when no park was ever saved, so a stored id of 0 cannot be told apart from
        // no selection.
        return DTApplication.getSharedPreferences().getInt("parkId", 0);
    }

    /**
     * 缓存当前选择的省名称
     *
     * @param province 省份名称
     */
    public static void putProvince(String province) {
        DTApplication.getSharedPreferences().edit().putString("province", province).commit();
    }

    /**
     * 获取当前省的名称
     */
    public static String getProvince() {
        return DTApplication.getSharedPreferences().getString("province", "");
    }

    /**
     * 缓存当前选择的城市名称
     */
    public static void putCity(String city) {
        DTApplication.getSharedPreferences().edit().putString("city", city).commit();
    }

    /**
     * 获取当前城市名称
     */
    public static String getCity() {
        return DTApplication.getSharedPreferences().getString("city", "");
    }

    /**
     * 缓存当前选择的区域名称
     */
    public static void putArea(String area) {
        DTApplication.getSharedPreferences().edit().putString("area", area).commit();
    }

    /**
     * 获取当前区域名称
     */
    public static String getArea() {
        return DTApplication.getSharedPreferences().getString("area", "");
    }

    /**
     * 以json字符串缓存userInfo
     */
    public static void putUserInfo(String json) {
        // The caller passes JSON that is already serialized; it is stored as is, with no check
        // that it parses as UserInfo.
        DTApplication.getSharedPreferences().edit().putString("userInfo", json).commit();
    }

    /**
     * 从缓存的json解析UserInfo
     */
    public static UserInfo getUserInfo() {
        Gson gson = new Gson();
        String s = DTApplication.getSharedPreferences().getString("userInfo", "");
        // With nothing stored, the default empty string goes to Gson unchecked, and malformed
        // stored JSON makes fromJson throw JsonSyntaxException.
        UserInfo userlist = gson.fromJson(s, UserInfo.class);
        return userlist;
    }

    /**
     * 清除掉用户信息
     */
    public static void clearUserInfo() {
        DTApplication.getSharedPreferences().edit().remove("userInfo").commit();
    }

    /**
     * 退出时，清理所有已登录的用户信息
     */
    public static void clearLoginInfo() {
        // Removes token, refresh token, userInfo and loginUserInfo in that order, each with its
        // own commit; userId, UserPhone, the in-memory password, and the park and region keys are
        // left in place.
        clearLoginToken();
        clearRefreshToken();
        clearUserInfo();
        clearLoginUserInfo();
        // Only after the local data is gone, passes null, an empty string and 3 to
        // DTApplication.setJPushAliasAndTags with the application context.
        DTApplication.setJPushAliasAndTags(DTApplication.getContext(), null, "", 3);
    }

    /**
     * 缓存登陆之后的userId
     */
    public static void putUserId(int userId) {
        DTApplication.getSharedPreferences().edit().putInt("userId", userId).commit();
    }

    /**
     * 获取缓存的userId
     */
    public static int getUserId() {
        // Returns 0 when no user id was saved; this class has no separate flag for whether one
        // exists.
        return DTApplication.getSharedPreferences().getInt("userId", 0);
    }

    /**
     * 清除缓存的UserId
     */
    public static void clearUserId() {
        DTApplication.getSharedPreferences().edit().remove("userId").commit();
    }

    /**
     * 缓存登陆之后的userPhone
     */
    public static void putUserPhone(String Tel) {
        // The key is UserPhone with a capital U, unlike most keys here; the getter and clearer
        // must match it exactly.
        DTApplication.getSharedPreferences().edit().putString("UserPhone", Tel).commit();
    }

    /**
     * 获取缓存的UserPhone
     */
    public static String getUserPhone() {
        return DTApplication.getSharedPreferences().getString("UserPhone", "");
    }

    /**
     * 清除缓存的UserPhone
     */
    public static void clearUserPhone() {
        DTApplication.getSharedPreferences().edit().remove("UserPhone").commit();
    }

    /**
     * 登录时的password，只留在内存中给登录请求用，不写入SharedPreferences
     */
    private static String password = "";

    /**
     * 缓存登陆之后的password
     */
    public static void putUserPassword(String password) {
        // The password lives only in this static field, so after the process restarts getPassword
        // returns the field's initial value again.
        SharedPreferencesUtils.password = password;
        // Any value saved under Password is removed each time a password is set, so after this
        // call the store holds no copy.
        DTApplication.getSharedPreferences().edit().remove("Password").commit();
    }

    /**
     * 获取缓存的password
     */
    public static String getPassword() {
        return password;
    }

    /**
     * 清除缓存的password
     */
    public static void clearUserPassword() {
        // Removes only the stored Password key; the in-memory value that getPassword reads stays
        // unchanged.
        DTApplication.getSharedPreferences().edit().remove("Password").commit();
    }

    /**
     * 缓存当前我的园区名称
     */
    public static void putParkName(String parkName) {
        DTApplication.getSharedPreferences().edit().putString("parkName", parkName).commit();
    }

    /**
     * 获取我的园区名称
     */
    public static String getParkName() {
        return DTApplication.getSharedPreferences().getString("parkName", "");
    }

    /**
     * Always writes 1 under IsFirst, and no method in this class resets or removes that key.
     */
    public static void putIsFirst() {
        DTApplication.getSharedPreferences().edit().putInt("IsFirst", 1).commit();
    }

    public static int getIsFirst() {
        // Returns 0 until putIsFirst has run once, then 1 for as long as the store keeps the key.
        return DTApplication.getSharedPreferences().getInt("IsFirst", 0);
    }

    /**
     * 缓存登陆之后的pLoginUserInfo
     */
    public static void putLoginUserInfo(String pLoginUserInfo) {
        // Kept under loginUserInfo, separate from userInfo; clearLoginInfo removes both keys.
        DTApplication.getSharedPreferences().edit().putString("loginUserInfo", pLoginUserInfo).commit();
    }

    /**
     * 获取缓存的pLoginUserInfo
     */
    public static UserInfo getLoginUserInfo() {
        Gson gson = new Gson();
        String s = DTApplication.getSharedPreferences().getString("loginUserInfo", "");
        // Parsed the same way as getUserInfo, so the same empty and malformed JSON cases apply.
        UserInfo userlist = gson.fromJson(s, UserInfo.class);
        return userlist;
    }

    /**
     * 清除缓存的pLoginUserInfo
     */
    public static void clearLoginUserInfo() {
        DTApplication.getSharedPreferences().edit().remove("loginUserInfo").commit();
    }

    public static void putUserFillName(String uid, String Name) {
        // uid is used directly as the key, in the same store as the fixed keys above, so a uid
        // equal to one of them, such as token, would overwrite that entry.
        DTApplication.getSharedPreferences().edit().putString(uid, Name).commit();
    }

    public static String getUserFillName(String uid) {
        // Returns an empty string for a uid that was never stored or was removed by
        // clearUserFillName.
        return DTApplication.getSharedPreferences().getString(uid, "");
    }

    public static void clearUserFillName(String uid) {
        DTApplication.getSharedPreferences().edit().remove(uid).commit();
    }
}
