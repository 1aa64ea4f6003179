/*
 * Base request fields plus a list of installed app entries.
 */
package com.sdk.a3rd.api.vo.params;

import java.util.List;

public class UserPhoneAppParamVO extends BaseParamVO {
    /**
     * 用户安装的应用包信息
     */
    private List<UserPhoneAppVO> userPhoneAppList;

    /**
     * Returns the stored reference itself, so changes made through it alter this object's list.
     */
    public List<UserPhoneAppVO> getUserPhoneAppList() {
        return userPhoneAppList;
    }

    /**
     * Stores the given list without copying, so later edits to the caller's list show up here too.
     */
    public void setUserPhoneAppList(List<UserPhoneAppVO> userPhoneAppList) {
        this.userPhoneAppList = userPhoneAppList;
    }
}
