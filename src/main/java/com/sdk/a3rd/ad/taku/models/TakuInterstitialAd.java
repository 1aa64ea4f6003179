/*
 * Wraps one shared ATInterstitial ad behind a lazily created singleton and handles loading it,
 * showing it and reporting its events. loadTakuScreenAd plays a ready ad at once. Otherwise it
 * loads directly when no uid is known, or first asks the server through preloadAd and loads only
 * when the returned ban status is NONE. playTakuScreenAd shows an ad only when waitSecond seconds
 * have passed since TaKuSdk.lastInterstitalAdTime, which the listener stamps on close.
 * InterstitialListener toggles TaKuSdk.isInterstitalAdPlaying, forwards events to the stored
 * AdScreenShowListener and records show, click, close and download actions through saveUserAdInfo.
 */
package com.sdk.a3rd.ad.taku.models;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.sdk.a3rd.ad.listener.AdScreenShowListener;
import com.sdk.a3rd.ad.taku.TaKuSdk;
import com.sdk.a3rd.api.ApiServiceImpl;
import com.sdk.a3rd.api.enums.Enums;
import com.sdk.a3rd.api.listener.HttpListener;
import com.sdk.a3rd.api.vo.results.UserAdTypeStatusVO;
import com.sdk.a3rd.config.Config;
import com.sdk.a3rd.config.MultiAdConfig;
import com.sdk.a3rd.module.ModulePlayer;
import com.sdk.a3rd.util.CommonUtil;

import java.util.Date;

public class TakuInterstitialAd {
	private final static String TAG = "TakuInterstitialAd";

	/**
	 * Created on the first call to Instance(), then reused, so every caller shares the same ad
	 * object, context and listener.
	 */
	private static TakuInterstitialAd _instance = null;


	/**
	 * Replaced only when it is null or not ready, so a loaded ad waiting to be shown is never
	 * discarded by a new load request.
	 */
	private ATInterstitial mInterstitialAd;

	/**
	 * Context used when the listener callbacks report actions through saveUserAdInfo; each load or
	 * play call overwrites it, so reports use the most recent one.
	 */
	private Context _context;
	/**
	 * Set only by the four-argument loadTakuScreenAd; the two-argument preload overload leaves it
	 * as it was, so events from that load go to whichever listener was stored last, if any.
	 */
	private AdScreenShowListener _listener;

	private static Long showTime = 0L;

	/**
	 * Minimum number of seconds between interstitials, reread from MultiAdConfig on every play
	 * attempt.
	 */
	public static int waitSecond = 0;


	public static TakuInterstitialAd Instance() {
		if (_instance == null) {
			_instance = new TakuInterstitialAd();
		}

		return _instance;
	}

	

	public void doLoadTakuScreenAd(Context context,String adId) {
		// Creates a new ATInterstitial for adId and starts loading it; the result arrives
		// asynchronously in InterstitialListener.
		if(mInterstitialAd==null||!mInterstitialAd.isAdReady()) {
			mInterstitialAd = new ATInterstitial(context, adId);
			mInterstitialAd.setAdListener(new InterstitialListener());
			Log.e(TAG,"mInterstitialAd");
			mInterstitialAd.load(context);
		}
	}

	/**
	 * Stores the context and listener before branching, so the asynchronous callbacks of the load
	 * started here report to this caller.
	 */
	public void loadTakuScreenAd(Activity activity, Context context, String adId, AdScreenShowListener adScreenShowListener) {
		Log.e(TAG,"mInterstitialAd:loadTakuScreenAd:" + adId);
		if(!Config.canShowAd())return;

		if(CommonUtil.isStringEmpty(adId))return;

		_context = context;
		_listener = adScreenShowListener;
		if(mInterstitialAd!=null&&mInterstitialAd.isAdReady()) {
			playTakuScreenAd(activity,adId);
		}else {
			// With no uid the server ban check is skipped and loading starts directly.
			if(CommonUtil.isStringEmpty(ModulePlayer.getUid())){
				doLoadTakuScreenAd(context, adId);
			}else {
				// PreloadShowCallback loads only if the user is not banned, and reports a server
				// failure to the listener.
				ApiServiceImpl.getInstance().preloadAd(activity, adId, new PreloadShowCallback(context,adId));
			}
		}
	}
	
	public void playTakuScreenAd(Activity activity,String adId) {
		// Each rejection reaches the listener through adScreenShowFail with its own message: bad
		// config or id, ad not ready, or interval too short.
		if(!Config.canShowAd() || CommonUtil.isStringEmpty(adId)){
			if(_listener!=null){
				_listener.adScreenShowFail("插屏配置错误");
			}
			return;
		}


		_context = activity;
		waitSecond = MultiAdConfig.getAdConfigByType(Enums.AdType.INTERSTITIAL.getCode(), 1).getWaitSecond();
		Log.e(TAG,"mInterstitialAd:playTakuScreenAd:" + (mInterstitialAd!=null&&mInterstitialAd.isAdReady()));
		// Both sides are epoch seconds. Example: with lastInterstitalAdTime 1000 and waitSecond
		// 30, a show is allowed from second 1030 on.
		if (TaKuSdk.lastInterstitalAdTime + waitSecond <= System.currentTimeMillis() / 1000) {
			if(mInterstitialAd!=null&&mInterstitialAd.isAdReady()) {
				mInterstitialAd.entryAdScenario(adId);
				mInterstitialAd.show(activity);
				// Set here and again in onInterstitialAdShow; cleared on close or on load failure.
				TaKuSdk.isInterstitalAdPlaying = true;
				Log.e(TAG,"mInterstitialAd:showTime:"+new Date().toLocaleString());
			}else {
				if(_listener!=null){
					_listener.adScreenShowFail("插屏广告未加载成功");
				}
			}
		}else if(_listener!=null){
			_listener.adScreenShowFail("时间间隔太短");
		}


	}
	
	/**
	 * Preload-only variant: it always goes through the server ban check, even without a uid, and
	 * it changes neither _listener nor _context; failures are only logged.
	 */
	public void loadTakuScreenAd(Context context, String adId) {
		Log.e(TAG,"mInterstitialAd:loadTakuScreenAd");
		if(!Config.canShowAd())return;

		if(CommonUtil.isStringEmpty(adId))return;

		ApiServiceImpl.getInstance().preloadAd(context, adId, new PreloadCallback(context, adId));
	}


	/**
	 * Receives every ad event for mInterstitialAd and turns it into listener calls, flag changes
	 * and server reports.
	 */
	class InterstitialListener implements ATInterstitialExListener {
		@Override
		public void onInterstitialAdLoaded() {
			Log.e(TAG,"onInterstitialAdLoaded:");
			if(_listener!=null){
				_listener.adScreenLoaded();
			}
		}
		
		@Override
		public void onInterstitialAdLoadFail(AdError adError) {
			Log.e(TAG,"onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
			// A failed load also clears the playing flag, so a stale true value cannot persist
			// after an error.
			TaKuSdk.isInterstitalAdPlaying = false;
			if(_listener!=null){
				_listener.adScreenShowFail(adError.getFullErrorInfo());
			}
		}
		
		@Override
		public void onInterstitialAdClicked(ATAdInfo entity) {
			Log.e(TAG,"onInterstitialAdClicked:" + entity.toString());
			//insert click
			ApiServiceImpl.getInstance().saveUserAdInfo(_context, entity, Enums.AdActionType.CLICK.getCode());
		}
		
		@Override
		public void onInterstitialAdShow(ATAdInfo entity) {
			TaKuSdk.isInterstitalAdPlaying = true;
			Log.e(TAG,"onInterstitialAdShow:" + entity.toString());
			if(_listener!=null){
				_listener.adScreenShow(entity);
			}
			ApiServiceImpl.getInstance().saveUserAdInfo(_context, entity, Enums.AdActionType.SHOW.getCode());
		}
		
		@Override
		public void onInterstitialAdClose(ATAdInfo entity) {
			//insert close
			Log.e(TAG,"onInterstitialAdClose:" + entity.toString());
			TaKuSdk.isInterstitalAdPlaying = false;
			if(_listener!=null){
				_listener.adScreenClose();
			}
			// The interval is counted from the close, not from the show, so time spent viewing the
			// ad does not count toward waitSecond.
			TaKuSdk.lastInterstitalAdTime = System.currentTimeMillis() / 1000;
			ApiServiceImpl.getInstance().saveUserAdInfo(_context, entity, Enums.AdActionType.CLOSE.getCode());

		}
		
		@Override
		public void onInterstitialAdVideoStart(ATAdInfo entity) {
			Log.e(TAG,"onInterstitialAdVideoStart:" + entity.toString());
			// Starts loading the next ad as soon as the current video begins, so one may be ready
			// by the next play call.
			mInterstitialAd.load();
		}
		
		@Override
		public void onInterstitialAdVideoEnd(ATAdInfo entity) {
			Log.e(TAG,"onInterstitialAdVideoEnd:" + entity.toString());
		}
		
		@Override
		public void onInterstitialAdVideoError(AdError adError) {
			Log.e(TAG,"onInterstitialAdVideoError:" + adError.getFullErrorInfo());
			if(_listener!=null){
				_listener.adScreenShowFail(adError.getFullErrorInfo());
			}
		}
		
		@Override
		public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
			
		}
		
		@Override
		public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
			ApiServiceImpl.getInstance().saveUserAdInfo(_context, entity, Enums.AdActionType.DOWNLOAD.getCode());

		}
	};

	/**
	 * Used on the show path: a server failure reaches the listener, while a ban is only logged.
	 */
	class PreloadShowCallback implements HttpListener{
		final Context context;
		final String adId;

		PreloadShowCallback(Context context,String adId){
			this.context = context;
			this.adId = adId;
		}

		@Override
		public void onFail(String message) {
			Log.e(TAG,"InterstitialAd ad preloadAd"+message);
			_listener.adScreenShowFail("未加载");

		}

		@Override
		public void onSuccess(Object result) {
			UserAdTypeStatusVO vo = (UserAdTypeStatusVO)result;
			// Only the NONE ban code leads to a load; any other status stops here and nothing is
			// reported to the listener.
			if (Enums.AdBanType.NONE.getCode().equals(vo.getBanStatus())){
				doLoadTakuScreenAd(context,adId);
			}else {
				Log.e(TAG,"InterstitialAd ad  "+vo.getBanMessage());
			}
		}
	}

	/**
	 * Used by the preload-only path: it runs the same ban check, but a server failure is only
	 * logged.
	 */
	class PreloadCallback implements HttpListener{
		final Context context;
		final String adId;

		PreloadCallback(Context context,String adId){
			this.context = context;
			this.adId = adId;
		}

		@Override
		public void onFail(String message) {
			Log.e(TAG,"InterstitialAd ad preloadAd"+message);
		}

		@Override
		public void onSuccess(Object result) {
			UserAdTypeStatusVO vo = (UserAdTypeStatusVO)result;
			if (Enums.AdBanType.NONE.getCode().equals(vo.getBanStatus())){
				doLoadTakuScreenAd(context,adId);
			}else {
				Log.e(TAG,"InterstitialAd ad  "+vo.getBanMessage());
			}
		}
	}
}
