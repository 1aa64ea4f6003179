package com.sdk.a3rd.api.vo.results;

/**
 * Result of createUserLogin: the login token and the server's user id.
 */
public class UserLoginResultVO {
    /**
     * 登录token
     */
    private String token;
    /**
     * 用户id
     */
    private Long userId;

    public String getToken() {
        return token;
    }
    public Long getUserId() {
        return userId;
    }
}
