/*
 * Wraps the private SharedPreferences file "adbase_shared" as a lazily created singleton. The
 * preferences back in-memory fields on ModulePlayer. Most readers return the ModulePlayer value
 * first, and otherwise read from preferences, parse JSON with Gson and put the result back into
 * ModulePlayer. Each writer commits synchronously before it returns. A saved token carries its
 * save time in seconds, and getUserToken treats it as expired after 43200 seconds (12 hours).
 */
package com.sdk.a3rd.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import com.google.gson.Gson;
import com.sdk.a3rd.api.vo.results.AppAdMultiConfigVO;
import com.sdk.a3rd.api.vo.results.ShareInfoVO;
import com.sdk.a3rd.api.vo.results.UserInfoVO;
import com.sdk.a3rd.config.Config;
import com.sdk.a3rd.module.ModulePlayer;
import com.xc.mm.AdLibApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class PreferenceService {
	private static PreferenceService _instance;
	private final String SHARED_NAME = "adbase_shared";

	private SharedPreferences preferences;

	private PreferenceService(){
		// AdLibApplication's context must exist before the first getInstance call.
		this.preferences = AdLibApplication.getContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
	}

	public static PreferenceService getInstance() {
		if (null == _instance ) {
			_instance = new PreferenceService();
		}
		return _instance;
	}

	/**
	 * Returns an empty string when neither ModulePlayer nor the preferences hold an id.
	 */
	public String getDeviceId() {
		String deviceId = ModulePlayer.deviceId;
		if (CommonUtil.isStringEmpty(deviceId)) {
			deviceId = this.preferences.getString("deviceId", "");
		}
		return deviceId;
	}

	/**
	 * Defaults to "0" and 0L when saveForbidInfo was never called; the end time is boxed as a Long
	 * in the map.
	 */
	public Map<String, Object> getForbidInfo() {
		Map<String, Object> forbidMap = new HashMap<String, Object>();
		forbidMap.put("forbidType", preferences.getString("forbidType", "0"));
		forbidMap.put("forbidEndTime", preferences.getLong("forbidEndTime", 0L));
		return forbidMap;
	}

	public String getLastAdCoin() {
		if (!CommonUtil.isStringEmpty(ModulePlayer.lastAdCoin)) {
			return ModulePlayer.lastAdCoin;
		}
		// Only finds the value if saveLastAdCoin was called with Config.LAST_AD_COIN_KEY, because
		// the save method takes its key from the caller.
		return this.getString(Config.LAST_AD_COIN_KEY);
	}

	public long getLong(String key) {
		return this.preferences.getLong(key, 0);
	}

	/**
	 * Returns null when nothing is cached or stored. A successful parse fills the ModulePlayer
	 * cache so later calls skip Gson.
	 */
	public ShareInfoVO getShareInfo() {
		ShareInfoVO shareInfo = ModulePlayer.shareInfoVO;
		if (shareInfo != null) {
			return shareInfo;
		}
		String shareInfoTxt = this.preferences.getString("shareInfoVO", "");
		if (CommonUtil.isStringEmpty(shareInfoTxt)) {
			return null;
		}
		Gson gson = new Gson();
		shareInfo = gson.fromJson(shareInfoTxt, ShareInfoVO.class);
		ModulePlayer.shareInfoVO = shareInfo;
		return shareInfo;
	}

	public String getString(String key) {
		return this.preferences.getString(key, "");
	}

	public UserInfoVO getUserInfo() {
		UserInfoVO userInfo = ModulePlayer.userInfoVO;
		if (userInfo != null) {
			return userInfo;
		}
		String userInfoTxt = this.preferences.getString("userInfoVO", "");
		if (CommonUtil.isStringEmpty(userInfoTxt)) {
			return null;
		}
		Gson gson = new Gson();
		userInfo = gson.fromJson(userInfoTxt, UserInfoVO.class);
		ModulePlayer.userInfoVO = userInfo;
		return userInfo;
	}

	public String getUserToken() {
		if (!CommonUtil.isStringEmpty(ModulePlayer.getToken())) {
			return ModulePlayer.getToken();
		}

		String tokenTxt = this.preferences.getString("token", "");
		if (CommonUtil.isStringEmpty(tokenTxt)) {
			return "";
		}
		Gson gson = new Gson();
		TokenInfo tokenInfo = gson.fromJson(tokenTxt, TokenInfo.class);
		// Age is measured from the save time. Example: saved at 1000 s and checked at 44201 s
		// gives 43201 > 43200, so "" is returned, while the stored entry stays in place.
		if (System.currentTimeMillis() / 1000 - tokenInfo.getTime() > 43200) {
			return "";
		}
		String token = tokenInfo.getToken();
		// A valid stored token is cached in ModulePlayer, so later calls return it without
		// parsing.
		ModulePlayer.setToken(token);
		return token;
	}

	/**
	 * A non-empty list is passed to CommonUtil as given. A null or empty list is rebuilt from the
	 * stored JSON array one element at a time. If nothing is stored, the method returns without
	 * calling CommonUtil. If parsing fails partway, the elements parsed so far are still passed
	 * on.
	 */
	public void initAdMultiConfig(List<AppAdMultiConfigVO> adMultiConfig) {
		// 为空则初始化一下
		if (adMultiConfig == null || adMultiConfig.isEmpty()) {
			// 获取暂存的多条广告配置
			String adMultiConfigTxt = this.preferences.getString("adMultiConfig", null);
			if (CommonUtil.isStringEmpty(adMultiConfigTxt)) {
				return;
			}
			adMultiConfig = new ArrayList<AppAdMultiConfigVO>();
			try {
				Log.i("initAdConfig", "adMultiConfig==" + adMultiConfigTxt);
				JSONArray jArr = new JSONArray(adMultiConfigTxt);
				for (int i = 0; i < jArr.length(); i++) {
					String jObjTxt = jArr.get(i).toString();
					Gson gson = new Gson();
					AppAdMultiConfigVO adc = gson.fromJson(jObjTxt, AppAdMultiConfigVO.class);
					Log.i("initAdConfig", "adMultiConfig==" + jObjTxt);
					adMultiConfig.add(adc);
				}
			} catch (Exception e) {
				Log.e("initAdMultiConfig", "数据转换错误", e);
			} catch (Throwable throwable) {
				Log.e("initAdMultiConfig", "数据转换错误" +
						"throwable", throwable);
			}
		}
		CommonUtil.initAdMultiConfig(adMultiConfig);
	}


	/**
	 * commit() writes to disk synchronously on the calling thread before it returns.
	 */
	public void putLong(String key, long value) {
		Editor editor = this.preferences.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public void putString(String key, String value) {
		Editor editor = this.preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public void remove(String key) {
		Editor editor = this.preferences.edit();
		editor.remove(key);
		editor.commit();
	}

	public void saveAdMultiConfig(List<AppAdMultiConfigVO> adMultiConfig) {
		// Skips null or empty input, so an empty result never overwrites the stored config that
		// initAdMultiConfig falls back to.
		if (adMultiConfig == null || adMultiConfig.isEmpty()) {
			return;
		}
		Editor editor = this.preferences.edit();
		Gson gson = new Gson();
		String str = gson.toJson(adMultiConfig);
		editor.putString("adMultiConfig", str);
		editor.commit();
	}

	public void saveDeviceId(String deviceId) {
		Editor editor = this.preferences.edit();
		editor.putString("deviceId", deviceId);
		// Also updates the in-memory id, so getDeviceId returns it without reading preferences.
		ModulePlayer.deviceId = deviceId;
		editor.commit();
	}

	public void saveForbidInfo(String forbidType, long forbidEndTime) {
		Editor editor = this.preferences.edit();
		editor.putString("forbidType", forbidType);
		editor.putLong("forbidEndTime", forbidEndTime);
		editor.commit();
	}

	public void saveLastAdCoin(String key, String adCoin) {
		ModulePlayer.lastAdCoin = adCoin;
		this.putString(key, adCoin);
	}

	public void saveShareInfo(ShareInfoVO shareInfoVO) {
		Editor editor = this.preferences.edit();
		Gson gson = new Gson();
		editor.putString("shareInfoVO", gson.toJson(shareInfoVO));
		ModulePlayer.shareInfoVO = shareInfoVO;
		editor.commit();
	}

	public void saveUser(UserInfoVO user) {
		Editor editor = this.preferences.edit();
		Gson gson = new Gson();
		editor.putString("userInfoVO", gson.toJson(user));
		ModulePlayer.userInfoVO = user;
		editor.commit();
	}

	/**
	 * An empty or null token deletes the stored entry. The save time is in seconds to match the
	 * age check in getUserToken. The ModulePlayer token is not changed here.
	 */
	public void saveUserToken(String token, Long expiry) {
		Editor editor = this.preferences.edit();
		if (CommonUtil.isStringEmpty(token)) {
			editor.remove("token");
		} else {
			Gson gson = new Gson();
			TokenInfo tokenInfo = new TokenInfo();
			tokenInfo.setToken(token);
			tokenInfo.setExpiry(expiry);
			tokenInfo.setTime(System.currentTimeMillis() / 1000);
			editor.putString("token", gson.toJson(tokenInfo));
		}
		editor.commit();
	}

	/**
	 * Gson serializes these fields as the stored token JSON, so renaming a field breaks reading
	 * entries that were saved earlier.
	 */
	private class TokenInfo {

		private String token;
		private long time;
		private Long expiry;

		public long getTime() {
			return time;
		}

		public String getToken() {
			return token;
		}

		public void setTime(long time) {
			this.time = time;
		}

		public void setToken(String token) {
			this.token = token;
		}

		public void setExpiry(Long expiry) {
			this.expiry = expiry;
		}

	}

}
