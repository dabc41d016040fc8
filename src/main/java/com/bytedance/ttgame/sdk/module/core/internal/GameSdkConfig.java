/*
 * Keeps the SDK's process-wide login and user state in static fields, next to constants for the
 * SDK version, numeric app ids and a logout broadcast action with its extra key. Most fields are
 * plain in-memory values with getters and setters, so they reset when the process restarts. The
 * adid and the last unique id are also written to shared preferences, and their getters read
 * storage when the in-memory value is null or empty. A non-empty id passed to setUniqueId is
 * remembered as the last id before LoginSession.onLogin() runs, while resetUserInfo clears only
 * the session fields.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.util.StringUtil;

import g.main.LoginSession;
import g.main.SharedPrefsUtil;

import java.util.UUID;

public class GameSdkConfig {
    public static final String SDK_VERSION = "2.9.0-alpha7";
    public static final String GLOBAL_SDK_VERSION = "2.9.0-alpha7";
    public static final int DOMESTIC_SDK_APP_ID = 2292;
    public static final int OVERSEA_SDK_APP_ID = 2293;
    public static final int DOMESTIC_AID = 1781;

    public static final int OVERSEA_AID = 1782;

    public static final String LOGOUT_BROADCAST_ACTION = "com.bytedance.ttgame.module.account.LOGOUT";
    public static final String LOGOUT_BROADCAST_DATA_SDKOPENID = "gsdk_sdk_open_id";

    /**
     * Starts as "" so getUniqueId returns an empty string before any login, though a null passed
     * to setUniqueId is stored as null.
     */
    private static String uniqueId = "";
    /**
     * Stays null until saveUniqueIdLast runs in this process, which makes getsUniqueIdLast read
     * the "unique_id_last" preference instead.
     */
    private static String uniqueIdLast;
    private static String accessToken = "";
    private static String adid = "";
    private static long userId;
    private static String loginWay;
    private static String awemeName;

    private static String userCreateTime = "";

    private static boolean isVerify = false;

    private static String gmPatchVersion = "";

    private static String loginId = "";

    public static boolean isIsSwitchLogout() {
        return isSwitchLogout;
    }

    public static void setIsSwitchLogout(boolean isSwitchLogout) {
        GameSdkConfig.isSwitchLogout = isSwitchLogout;
    }

    private static boolean isSwitchLogout = false;

    public static boolean isIsExitLogout() {
        return isExitLogout;
    }

    public static void setIsExitLogout(boolean isExitLogout) {
        GameSdkConfig.isExitLogout = isExitLogout;
    }

    private static boolean isExitLogout = false;

    private static int uiFlag;

    /**
     * 游戏服务器
     */
    public static String serverID = "";

    /**
     * 角色ID
     */
    public static String roleId = "";

    /**
     * 角色名字
     */
    public static String roleName = "";

    /**
     * 快速创建访客标识
     */
    private static boolean isCreateVisitor = false;

    public static String boeHeader;

    private static String loginType;
    private static String phoneLoginType;

    /**
     * An empty or null id still overwrites the current id and returns false, but it skips
     * LoginSession.onLogin() and leaves the remembered last id untouched. Only a non-empty id is
     * persisted as "unique_id_last".
     */
    public static boolean setUniqueId(String uniqueId) {
        if (!TextUtils.isEmpty(uniqueId)) {
            GameSdkConfig.uniqueId = uniqueId;
            // The last id is saved before LoginSession.onLogin() is called, so anything reached
            // from onLogin already sees the new value through getsUniqueIdLast.
            saveUniqueIdLast(uniqueId);
            LoginSession.onLogin();
            return true;
        }
        GameSdkConfig.uniqueId = uniqueId;
        return false;
    }

    public static String getUniqueId() {
        return uniqueId;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String accessToken) {
        GameSdkConfig.accessToken = accessToken;
    }

    public static void setAdid(String adid) {
        GameSdkConfig.adid = adid;
        // Also stored under the "adid" key so getAdid can still return it after the static field
        // has reset, for example in a new process.
        SharedPrefsUtil.putString("adid", adid, SdkCoreData.getInstance().getAppContext());
    }

    /**
     * An empty in-memory adid is treated as unset and read back from storage, defaulting to "".
     */
    public static String getAdid() {
        if (!StringUtil.isNullOrEmpty(adid)) {
            return adid;
        } else {
            return SharedPrefsUtil.getString("adid", SdkCoreData.getInstance().getAppContext(), "");
        }
    }

    /**
     * Works like getAdid: for example, in a new process uniqueIdLast is null, so the stored value
     * is returned, or "" if no non-empty id was ever saved.
     */
    public static String getsUniqueIdLast() {
        if (!StringUtil.isNullOrEmpty(uniqueIdLast)) {
            return uniqueIdLast;
        } else {
            return SharedPrefsUtil.getString("unique_id_last", SdkCoreData.getInstance().getAppContext(), "");
        }
    }

    /**
     * Private because only setUniqueId calls it, and only with a non-empty id, so an empty id
     * never overwrites the stored last id.
     */
    private static void saveUniqueIdLast(String uniqueIdLast) {
        GameSdkConfig.uniqueIdLast = uniqueIdLast;
        SharedPrefsUtil.putString("unique_id_last", uniqueIdLast, SdkCoreData.getInstance().getAppContext());
    }

    public static long getsUserId() {
        return userId;
    }

    public static void setsUserId(long userId) {
        GameSdkConfig.userId = userId;
    }

    public static String getLoginWay() {
        return loginWay;
    }

    public static void setLoginWay(String loginWay) {
        GameSdkConfig.loginWay = loginWay;
    }

    public static String getAwemeName() {
        return awemeName;
    }

    public static void setAwemeName(String awemeName) {
        GameSdkConfig.awemeName = awemeName;
    }

    public static String getUserCreateTime() {
        return userCreateTime;
    }

    public static void setUserCreateTime(String userCreateTime) {
        GameSdkConfig.userCreateTime = userCreateTime;
    }

    public static boolean getsIsVerify() {
        return isVerify;
    }

    public static void setsIsVerify(boolean isVerify) {
        GameSdkConfig.isVerify = isVerify;
    }

    public static void setGMPatchVersion(String gmPatchVersion) {
        GameSdkConfig.gmPatchVersion = gmPatchVersion;
    }

    public static String getGMPatchVersion() {
        return gmPatchVersion;
    }

    public static String getLoginId() {
        return loginId;
    }

    /**
     * Takes no argument: each call replaces loginId with a fresh random UUID string, and loginId
     * stays "" until the first call.
     */
    public static void setLoginId() {
        GameSdkConfig.loginId = UUID.randomUUID().toString();
    }

    public static int getUiFlag() {
        return uiFlag;
    }

    public static void setUiFlag(int uiFlag) {
        GameSdkConfig.uiFlag = uiFlag;
    }

    public static boolean isIsCreateVisitor() {
        return isCreateVisitor;
    }

    public static void setIsCreateVisitor(boolean isCreateVisitor) {
        GameSdkConfig.isCreateVisitor = isCreateVisitor;
    }

    public static void setLoginType(String loginType) {
        GameSdkConfig.loginType = loginType;
    }

    public static String getLoginType() {
        return loginType;
    }

    public static String getPhoneLoginType() {
        return phoneLoginType;
    }

    public static void setPhoneLoginType(String phoneLoginType) {
        GameSdkConfig.phoneLoginType = phoneLoginType;
    }

    /**
     * 重置用户信息
     */
    public static void resetUserInfo() {
        // Passing "" makes setUniqueId skip both the preference write and LoginSession.onLogin(),
        // so a reset is not treated as a login and the stored last id survives.
        setUniqueId("");
        setsUserId(0);
        setAccessToken("");
        // Unlike the other string fields, loginWay is set to null here rather than "", so callers
        // of getLoginWay must handle null after a reset; adid, login types, role and server fields
        // are left as they were.
        setLoginWay(null);
        setsIsVerify(false);
    }

}
