/*
 * Runs a repeating interstitial-ad cycle on the main thread for one Activity, plus a separate
 * one-off show, with state kept in a single lazily created instance. showInterstitailAd resets
 * state, reads the interstitial config, stamps lastShowTime and posts showTask. loadAndShowAd then
 * waits out the rest of waitMillis, backs off while another ad plays, marks isTaskRunning, arms a
 * 20-second timeout and loads the ad. InterstitialLoadListener plays the loaded ad and records the
 * show time; on close or show failure it clears the interstitial playing flag and isTaskRunning,
 * then schedules the next run after waitMillis. Each reschedule requires isAuto and a live
 * Activity, and showInterstitailAdOnce shares only the handler and the global playing flags.
 */
package com.sdk.a3rd.ad.taku.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.sdk.a3rd.ad.listener.AdScreenShowListener;
import com.sdk.a3rd.ad.taku.TaKuSdk;
import com.sdk.a3rd.api.enums.Enums;
import com.sdk.a3rd.api.vo.results.AppAdMultiConfigVO;
import com.sdk.a3rd.config.MultiAdConfig;
import com.sdk.a3rd.util.LogUtils;

import java.lang.ref.WeakReference;

public class InterstitialAdManager {
    // 广告位ID
    private String adPlacementId;

    // 是否循环播放
    private boolean isAuto;

    // 等待时间（毫秒）
    private int waitMillis;

    // 任务是否正在执行中
    private boolean isTaskRunning = false;

    // 上次显示时间
    private long lastShowTime = 0;

    // 活动引用（弱引用）
    private WeakReference<Activity> activityRef;

    // 活动上下文引用（弱引用）
    private WeakReference<Context> contextRef;

    // 执行广告任务的Activity名称
    private String currentTaskName;

    private String taskContextName;

    // 广告任务Runnable
    private final Runnable showTask = new InterstitialRefreshTask();

    // 主线程Handler
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // 单例实例
    private static InterstitialAdManager interstitialAdManager;

    // 获取单例实例的静态方法
    public static InterstitialAdManager getInstance() {
        // Created on the first call; the cycle state is shared by every caller.
        if (interstitialAdManager == null) {
            interstitialAdManager = new InterstitialAdManager();
        }
        return interstitialAdManager;
    }

    // 私有构造函数，防止外部创建实例
    private InterstitialAdManager() {
    }

    /**
     * 广告加载与展示逻辑
     */
    public void loadAndShowAd() {
        // 避免并发重复执行
        if (isTaskRunning) {
            // Cleared by the ad's close, a show failure, the 20 s timeout or the manager's close.
            // Until then every queued run is dropped.
            LogUtils.debug("插屏广告任务已在执行中，跳过");
            return;
        }

        // 获取弱引用的Activity
        Activity activity = null;
        if (activityRef != null) {
            activity = activityRef.get();
        }

        // 获取弱引用的Context
        Context context = null;
        if (contextRef != null) {
            context = contextRef.get();
        }

        // 校验Activity可用性
        if (taskContextName != null && !currentTaskName.equals(taskContextName)) {
            // 非当前执行中的Activity，恢复刷新并跳过本次任务
            LogUtils.error("插屏loadAndShowAd: 非当前执行中的Activity,currentTaskName="
                    + currentTaskName + ",taskContextName=" + taskContextName);
            resumeRefresh();
            return;
        }

        // 校验参数
        if (activity == null || context == null || adPlacementId == null) {
            LogUtils.error("插屏广告参数无效");
            // Posts nothing, so the cycle stops until showInterstitailAd starts it again; this
            // covers a collected Activity and references nulled by a close.
            return;
        }

        // A finishing or destroyed Activity also ends the cycle without rescheduling.
        if (activity.isFinishing() || activity.isDestroyed()) {
            LogUtils.error("Activity已销毁，停止插屏广告");
            return;
        }

        // 检查距离上次显示的时间是否足够
        long currentTime = System.currentTimeMillis();
        // Times are in ms. Example: waitMillis 60000, last show 20000 ms ago gives a delay of
        // 40000. showInterstitailAd sets lastShowTime at start, so the first run also waits a full
        // interval.
        if (currentTime - lastShowTime < waitMillis) {
            // 延迟
            long delay = waitMillis - (currentTime - lastShowTime);
            LogUtils.debug("距离上次显示时间太近，延迟" + delay + "ms");
            // With isAuto off this schedules nothing. Example: waitMillis 30000, the first run
            // 1500 ms after start sees 1500 < 30000, so no ad is shown; it shows only if
            // waitMillis is at most about 1500.
            scheduleNextTask(delay);
            return;
        }

        if (TaKuSdk.isRewardVideoPlaying || TaKuSdk.isInterstitalAdPlaying) {
            LogUtils.debug("正在播放其他广告，延迟3秒重试");
            // Like every reschedule, this retry is dropped when isAuto is off.
            scheduleNextTask(3000); // 3秒后重试
            return;
        }

        // 标记任务开始执行
        isTaskRunning = true;

        // 超时未展示广告
        mainHandler.postDelayed(new InterstitialLoadTimeoutTask(),  20 * 1000);

        // The timeout posted above is never removed; it acts only if isTaskRunning is still set 20
        // s later.
        LogUtils.debug("开始加载插屏广告，Activity: " + currentTaskName);
        // Loaded, shown, closed and failed events come back through InterstitialLoadListener.
        TaKuSdk.getInterstitialAd().loadTakuScreenAd(activity, context,
                adPlacementId, new InterstitialLoadListener());

    }

    /**
     * 监听插屏加载的类
     */
    class InterstitialLoadListener implements AdScreenShowListener {
        @Override
        public void adScreenClose() {
            LogUtils.debug("插屏加载成功，Activity: " + currentTaskName);
            // Clears the shared playing flag and the running flag, then queues the next run after
            // waitMillis.
            TaKuSdk.isInterstitalAdPlaying = false;
            isTaskRunning = false;
            onTaskComplete();
        }

        @Override
        public void adScreenLoaded() {
            // Plays the loaded ad; its close or a show failure clears isTaskRunning and queues
            // the next run.
            Activity activity = activityRef != null ? activityRef.get() : null;
            // If the Activity was collected, nothing plays, and isTaskRunning stays set until the
            // 20 s timeout clears it and queues a run in 2 s.
            if (activity != null) {
                TaKuSdk.getInterstitialAd().playTakuScreenAd(activity, adPlacementId);
            }
        }

        @Override
        public void adScreenShow(ATAdInfo adInfo) {
            LogUtils.error("插屏开始播放，Activity: " + currentTaskName);
            // The shared flag also makes the feed manager and the one-off path hold back while
            // this ad is on screen.
            TaKuSdk.isInterstitalAdPlaying = true; // 标记正在播放广告

            // 更新上次显示时间
            lastShowTime = System.currentTimeMillis();
        }

        @Override
        public void adScreenShowFail(String msg) {
            LogUtils.error("插屏展示失败: " + msg + ", Activity: " + currentTaskName);
            TaKuSdk.isInterstitalAdPlaying = false;
            isTaskRunning = false;
            onTaskComplete(); // 通知完成状态，安排下一次任务
        }
    }

    /**
     * InterstitialTask任务类
     */
    class InterstitialRefreshTask implements Runnable {

        @Override
        public void run() {
            // One shared instance, so removeCallbacks(showTask) cancels every queued run at once.
            loadAndShowAd();
        }
    }

    /**
     * 监听超时未展示
     */
    class InterstitialLoadTimeoutTask implements Runnable {

        InterstitialLoadTimeoutTask() {
        }

        @Override
        public void run() {
            // If the ad is still on screen after 20 s, isTaskRunning is still set because only the
            // close clears it; this clears it and queues a run in 2 s, whose interval check
            // measures from the show start.
            if (isTaskRunning) {
                LogUtils.info("20S未展示，开启下一个任务");
                // scheduleNextTask runs before the flag is cleared, but the run it posts starts 2
                // s later, after the clear.
                scheduleNextTask(2000);
                isTaskRunning = false;
            }
        }
    }

    /**
     * 任务完成后按等待时间安排下一次任务
     */
    public void onTaskComplete() {
        // Same guard as scheduleNextTask; only the Activity reference is checked, not the context.
        if (!isAuto || activityRef == null || activityRef.get() == null) {
            return;
        }

        // Example: waitMillis 60000 and a 15 s ad: the close queues a run 60 s later, 75 s after
        // the show began, so the interval check passes.
        scheduleNextTask(waitMillis);
    }


    /**
     * 公共定时任务安排方法
     *
     * @param delay 延迟时间（毫秒）
     */
    public void scheduleNextTask(long delay) {
        if (!isAuto || activityRef == null || activityRef.get() == null) {
            return;
        }

        // A queued showTask is not removed first, so the same task can be pending more than once;
        // each copy runs loadAndShowAd, where isTaskRunning and the interval check decide what it
        // does.
        mainHandler.postDelayed(showTask, delay);
        LogUtils.debug("安排下一次插屏广告任务，延迟: " + delay + "ms, Activity: " + currentTaskName);
    }

    /**
     * 关闭插屏并停止任务
     */
    public void closeIntersitiailRunnable() {
        // Removes every queued showTask; a timeout posted earlier still runs but finds
        // isTaskRunning false and does nothing.
        mainHandler.removeCallbacks(showTask);
        isTaskRunning = false;
        activityRef = null;
        contextRef = null;
        adPlacementId = null;
        isAuto = false;
        // lastShowTime and waitMillis are kept; showInterstitailAd overwrites both.
        currentTaskName = null;
        LogUtils.error("closeIntersitiailRunnable 被调用");
    }

    /**
     * 暂停插屏广告刷新
     */
    public void pauseRefresh() {
        mainHandler.removeCallbacks(showTask);
        LogUtils.debug("插屏广告刷新已暂停");
    }

    /**
     * 恢复插屏广告刷新
     */
    public void resumeRefresh() {
        if (!isAuto || activityRef == null || activityRef.get() == null) {
            return;
        }

        // Adds a run 1 s out without removing queued ones; if the interval has not elapsed, that
        // run just reschedules itself inside loadAndShowAd.
        mainHandler.postDelayed(showTask, 1000);
        LogUtils.debug("插屏广告刷新已恢复");
    }

    /**
     * 启动循环任务
     */
    public void showInterstitailAd(final Activity activity, Context context, int createId) {
        // Resetting first cancels the previous cycle, so only one Activity drives it.
        closeIntersitiailRunnable();

        // 获取广告配置
        AppAdMultiConfigVO appAdMultiConfigVO = MultiAdConfig.getAdConfigByType(Enums.AdType.INTERSTITIAL.getCode(), createId);
        // Without a config the manager stays closed and nothing is posted.
        if (appAdMultiConfigVO == null) {
            return;
        }

        // The activity must be non-null; its class name is read here and stored below.
        LogUtils.error("showInterstitailAd: " +  activity.getClass().getSimpleName());

        // 配置广告参数
        adPlacementId = appAdMultiConfigVO.getAdId();
        // Converts seconds to milliseconds in int arithmetic; for example 30 becomes 30000.
        waitMillis = appAdMultiConfigVO.getWaitSecond() * 1000;
        // Integer.valueOf(1).equals treats a null isAuto as off instead of unboxing it.
        isAuto = Integer.valueOf(1).equals(appAdMultiConfigVO.getIsAuto());

        // 保存活动上下文引用
        activityRef = new WeakReference<>(activity);
        contextRef = new WeakReference<>(context);

        // 保存当前执行广告的Activity名称
        currentTaskName = activity.getClass().getSimpleName();
        taskContextName = null;

        // 记录启动时间
        lastShowTime = System.currentTimeMillis();

        // 延迟后启动定时任务
        mainHandler.postDelayed(showTask, 1500);
    }

    /**
     * 显示单次插屏广告（无循环）
     *
     * @param activity 目标活动
     * @param createId 广告配置ID
     */
    public void showInterstitailAdOnce(final Activity activity, final Context context, final int createId) {
        // Touches no cycle state: the placement ID is local and the cycle fields are left as they
        // are, so this can run beside a cycle.
        AppAdMultiConfigVO appAdMultiConfigVO = MultiAdConfig.getAdConfigByType(Enums.AdType.INTERSTITIAL.getCode(), createId);
        if (appAdMultiConfigVO == null) {
            return;
        }
        final String adPlacementId = appAdMultiConfigVO.getAdId();

        LogUtils.error("showInterstitailAdOnce: " +  activity.getClass().getSimpleName());

        // 创建监听器
        AdScreenShowListener listener = new SingleInterstitialListener(activity, adPlacementId);

        // 延迟200毫秒执行
        mainHandler.postDelayed(new SingleInterstitialTask(activity, context, adPlacementId, listener), 200);
    }

    /**
     * 单独的插屏广告加载监听器
     */
    class SingleInterstitialListener implements AdScreenShowListener {
        /**
         * Holds the Activity strongly for as long as the listener is held, unlike the weak
         * references the cycle uses.
         */
        final Activity activity;
        final String adPlacementId;

        SingleInterstitialListener(Activity activity, String adPlacementId) {
            this.activity = activity;
            this.adPlacementId = adPlacementId;
        }

        @Override
        public void adScreenClose() {
            // Only the shared playing flag is reset; no further show is scheduled.
            TaKuSdk.isInterstitalAdPlaying = false;
        }

        @Override
        public void adScreenLoaded() {
            TaKuSdk.getInterstitialAd().playTakuScreenAd(activity, adPlacementId);
        }

        @Override
        public void adScreenShow(ATAdInfo adInfo) {
            TaKuSdk.isInterstitalAdPlaying = true;
            LogUtils.error("插屏开始播放");
        }

        @Override
        public void adScreenShowFail(String error) {
            LogUtils.error("插屏展示失败: " + error);
            TaKuSdk.isInterstitalAdPlaying = false;

            // 注意：单次展示失败不重试
        }

    }

    /**
     * Runs once, 200 ms after showInterstitailAdOnce, with the listener built there.
     */
    class SingleInterstitialTask implements Runnable {
        final Activity activity;
        final Context hostContext;
        final String adPlacementId;
        final AdScreenShowListener listener;

        SingleInterstitialTask(Activity activity, Context context, String adPlacementId, AdScreenShowListener listener) {
            this.activity = activity;
            this.hostContext = context;
            this.adPlacementId = adPlacementId;
            this.listener = listener;
        }

        @Override
        public void run() {
            // 检查当前是否有其他广告在播放
            if (TaKuSdk.isRewardVideoPlaying || TaKuSdk.isInterstitalAdPlaying) {
                // A busy player drops the one-off show outright; nothing retries it.
                LogUtils.debug("正在播放其他广告，跳过单次插屏");
                return;
            }

            // 加载单次展示的插屏广告
            TaKuSdk.getInterstitialAd().loadTakuScreenAd(
                    activity,
                    hostContext,
                    adPlacementId,
                    listener
            );
        }
    }
}
