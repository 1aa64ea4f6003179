/*
 * Base request fields plus a level ID, an int that reads 0 if never set.
 */
package com.sdk.a3rd.api.vo.params;

public class HbRewardParamVO extends BaseParamVO {
    // 关卡ID
    private int levelId;

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }
}
