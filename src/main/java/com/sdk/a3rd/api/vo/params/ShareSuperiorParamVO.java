/*
 * Base request fields plus a third-party ID and a share code; both are plain Strings stored as
 * given.
 */
package com.sdk.a3rd.api.vo.params;

public class ShareSuperiorParamVO extends BaseParamVO {
    private String thirdId;
    private String shareCode;

    public String getShareCode() {
        return shareCode;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }
}
