/*
 * Holds the current player's profile, session token, sharing details, referral parent and location
 * as process-wide static state, so any code can read or replace them without passing an instance
 * around. Most values sit in private fields behind static getters and setters, while contacts,
 * shareInfoVO, deviceId, userInfoVO, canWithdraw and lastAdCoin are public fields written
 * directly. Each value lasts for the whole process until its setter or a direct assignment
 * replaces it.
 */
package com.sdk.a3rd.module;

import com.sdk.a3rd.api.vo.results.ShareInfoVO;
import com.sdk.a3rd.api.vo.results.UserInfoVO;

import java.math.BigDecimal;

public class ModulePlayer {
    /**
     * The private profile strings start as empty strings rather than null, so their getters return
     * "" until a setter stores something else.
     */
    private static String _nickName = "";
    private static String _shareCode = "";
    private static String _shareUrl = "";
    private static String _shareQrCode = "";
    /**
     * Read and written through getToken and setToken, not through accessors named after the field.
     */
    private static String _user_token = "";
    private static String _uid = "";
    private static String avatar = "";
    /**
     * Stays 0 until setSex is called; callers decide what each value means.
     */
    private static int _sex = 0;
    public static String contacts = "";
    /**
     * Both coordinates start at zero and are stored by their setters as BigDecimal rounded to
     * seven decimal places.
     */
    private static BigDecimal latitude = BigDecimal.ZERO;
    private static BigDecimal longitude = BigDecimal.ZERO;
    private static String parentChannel = "";
    private static String parentShareCode = "";
    /**
     * The public object fields start as null, unlike the private strings, so readers must handle
     * null before the first assignment.
     */
    public static ShareInfoVO shareInfoVO = null;
    public static String deviceId = null;
    public static UserInfoVO userInfoVO;
    public static String canWithdraw = null;
    public static String lastAdCoin = null;
    /**
     * Boxed Long so that null can mean no user id has been set yet; getUserId returns it
     * unchanged.
     */
    private static Long userId=null;


    // Getters and Setters
    public static String getNickName() {
        return _nickName;
    }
    public static void setNickName(String nickName) {
        _nickName = nickName;
    }
    public static String getShareCode() {
        return _shareCode;
    }
    public static void setShareCode(String shareCode) {
        _shareCode = shareCode;
    }
    public static String getShareUrl() {
        return _shareUrl;
    }
    public static void setShareUrl(String shareUrl) {
        _shareUrl = shareUrl;
    }
    public static String getShareQrCode() { return _shareQrCode; }
    public static void setShareQrCode(String shareQrCode) {
        _shareQrCode = shareQrCode;
    }
    public static String getToken() {
        return _user_token;
    }
    public static void setToken(String token) {
        _user_token = token;
    }
    public static String getUid() {
        return _uid;
    }
    public static void setUid(String uid) {
        _uid = uid;
    }
    public static String getAvatar() {
        return avatar;
    }
    public static void setAvatar(String avatar) {
        ModulePlayer.avatar = avatar;
    }
    public static int getSex() {
        return _sex;
    }
    public static void setSex(int sex) {
        _sex = sex;
    }


    /**
     * Returns a zero BigDecimal in place of null, so callers can use the result in arithmetic
     * without their own check.
     */
    public static BigDecimal getLatitude() {
        return latitude == null ? new BigDecimal(0) : latitude;
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, then setScale rounds it half-up to
     * seven decimals, e.g. 116.39748 becomes 116.3974800; NaN or an infinite value makes the
     * constructor throw NumberFormatException.
     */
    public static void setLatitude(double latitude) {
        ModulePlayer.latitude = new BigDecimal(latitude).setScale(7, BigDecimal.ROUND_HALF_UP);
    }

    public static BigDecimal getLongitude() {
        return longitude == null ? new BigDecimal(0) : longitude;
    }

    /**
     * Same conversion as setLatitude: the exact double value rounded half-up to seven decimal
     * places, with NaN or infinity throwing.
     */
    public static void setLongitude(double longitude) {
        ModulePlayer.longitude = new BigDecimal(longitude).setScale(7, BigDecimal.ROUND_HALF_UP);
    }

    public static String getParentChannel() {
        return parentChannel;
    }

    public static void setParentChannel(String parentChannel) {
        ModulePlayer.parentChannel = parentChannel;
    }

    public static String getParentShareCode() {
        return parentShareCode;
    }

    public static void setParentShareCode(String parentShareCode) {
        ModulePlayer.parentShareCode = parentShareCode;
    }

    public static Long getUserId() {
        return userId;
    }

    public static void setUserId(Long userId) {
        ModulePlayer.userId = userId;
    }
}
