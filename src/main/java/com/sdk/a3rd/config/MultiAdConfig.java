package com.sdk.a3rd.config;

import com.sdk.a3rd.api.vo.results.AppAdMultiConfigVO;
import com.sdk.a3rd.api.vo.results.LoginAdCheckSettingsVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ad configs from getAdMultiConfig, grouped by ad type and sorted by adCodeSort
 * (CommonUtil.initAdMultiConfig), and the login settings from getLoginAdCheckData.
 */
public class MultiAdConfig {
    public static Map<Integer, List<AppAdMultiConfigVO>> adConfigMap = new HashMap<>();
    public static LoginAdCheckSettingsVO loginAdCheckSettingsVO;

    /**
     * @param adType   Enums.AdType code
     * @param createId 广告配置编号, 1 for the first config of the type in adCodeSort order
     * @return the config, or null when the type has none at that place
     */
    public static AppAdMultiConfigVO getAdConfigByType(Integer adType, int createId) {
        List<AppAdMultiConfigVO> list = adConfigMap.get(adType);
        if (list == null || createId < 1 || createId > list.size()) {
            return null;
        }
        return list.get(createId - 1);
    }

    public static String getAdConfigIdByType(Integer adType, int createId) {
        AppAdMultiConfigVO config = getAdConfigByType(adType, createId);
        return config == null ? null : config.getAdId();
    }
}
