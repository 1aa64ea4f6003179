/*
 * Base request fields plus one ad task type string, stored without any check.
 */
package com.sdk.a3rd.api.vo.params;

public class AdTaskParamVO extends BaseParamVO{
    private String adTaskType;

    public String getAdTaskType() {
        return adTaskType;
    }

    public void setAdTaskType(String adTaskType) {
        this.adTaskType = adTaskType;
    }
}
