/*
 * Holds an authorization result: ghId, hfAppId, an isAuth flag, and a path and a query string.
 */
package com.sdk.a3rd.api.vo.results;

public class HuifuAuthResVO {
    private String ghId;
    private String hfAppId;
    private Integer isAuth;
    private String path;
    private String query;

    public String getGhId() {
        return ghId;
    }
    public String getHfAppId() {
        return hfAppId;
    }
    /**
     * isAuth is an Integer, so it may be null when unset and must be checked before unboxing.
     */
    public Integer getIsAuth() {
        return isAuth;
    }
    /**
     * path and query are kept as separate Strings, and nothing here joins them.
     */
    public String getPath() {
        return path;
    }
    public String getQuery() {
        return query;
    }

    public void setGhId(String ghId) {
        this.ghId = ghId;
    }
    public void setHfAppId(String hfAppId) {
        this.hfAppId = hfAppId;
    }
    public void setIsAuth(Integer isAuth) {
        this.isAuth = isAuth;
    }
    public void setPath(String path) {
        this.path = path;
    }
    public void setQuery(String query) {
        this.query = query;
    }
}
