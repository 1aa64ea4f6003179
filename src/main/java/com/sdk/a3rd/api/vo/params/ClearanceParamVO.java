/*
 * Base request fields plus a level ID and a save type.
 */
package com.sdk.a3rd.api.vo.params;

public class ClearanceParamVO extends BaseParamVO {
    // 关卡ID
    private int levelId;

    /**
     * Free-form String; no allowed values are enforced here.
     */
    private String saveType;

    public int getLevelId() {
        return levelId;
    }

    public String getSaveType() {
        return saveType;
    }

    /**
     * The int field reads 0 if this is never called.
     */
    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setSaveType(String saveType) {
        this.saveType = saveType;
    }
}
