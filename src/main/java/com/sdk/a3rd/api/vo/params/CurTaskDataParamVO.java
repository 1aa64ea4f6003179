/*
 * Base request fields plus a user ID; the Long is null until set.
 */
package com.sdk.a3rd.api.vo.params;

public class CurTaskDataParamVO extends BaseParamVO {
    private Long userId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
