/*
 * Runs a repeating native feed-ad cycle on the main thread for one host context and view at a
 * time, with all state kept in a single lazily created instance. showFeed resets everything, reads
 * the feed config and posts feedTask. Each run of loadAndShowAd checks the host, the shared
 * other-ad playing flags and the minimum interval, then loads the ad; a successful load leads to
 * showLoadedAd. A load failure, a show success or failure, or the 2-second show timeout schedules
 * the next run after waitSecond seconds, but only while isCycle is on and the weakly held context
 * is still alive. closeFeedRunnable stops the cycle and clears the view, ID and context.
 */
package com.sdk.a3rd.ad.taku.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeView;
import com.sdk.a3rd.ad.listener.AdFeedShowListener;
import com.sdk.a3rd.ad.taku.TaKuSdk;
import com.sdk.a3rd.api.enums.Enums;
import com.sdk.a3rd.api.vo.results.AppAdMultiConfigVO;
import com.sdk.a3rd.config.MultiAdConfig;
import com.sdk.a3rd.util.LogUtils;
import com.sdk.a3rd.util.ToastUtil;

import java.lang.ref.WeakReference;

public class FeedAdManager {

    /**
     * Placement ID from the config; null after closeFeedRunnable, and loadAndShowAd and
     * showLoadedAd do nothing while it is null.
     */
    private String feedId;
    /**
     * Set from the config's isAuto value; when false, scheduleNextTask and resumeRefresh post
     * nothing, so only the initial run posted by showFeed happens.
     */
    private boolean isCycle;
    /**
     * Host view the ad is shown in; closeFeedRunnable empties it with removeAllViews and drops the
     * reference.
     */
    private ATNativeView atNativeView = null;

    // 活动上下文引用（弱引用）
    private WeakReference<Context> contextRef;

    // 执行广告任务的Activity名称
    private String currentTaskName;
    /**
     * Simple class name of the context used by the latest load; while it is null the host check in
     * loadAndShowAd is skipped.
     */
    private String taskContextName;

    /**
     * Epoch seconds of the last successful load, compared with waitSecond; 0 after a reset lets
     * the first run pass the interval check.
     */
    private long lastLoadTime = 0;

    /**
     * A single Runnable instance, so removeCallbacks(feedTask) cancels the pending refresh before
     * a new one is posted.
     */
    private final Runnable feedTask = new FeedRefreshTask();

    /**
     * Refresh interval in seconds, not milliseconds; callers multiply by 1000 when posting.
     */
    private int waitSecond = 30;

    // 主线程Handler
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // 广告状态标志
    private boolean beginShow = false;

    // 单例实例
    private static FeedAdManager feedAdManager;

    // 获取单例实例的静态方法
    public static FeedAdManager getInstance() {
        // Created on the first call; every later call returns the same instance and its shared
        // state.
        if (feedAdManager == null) {
            feedAdManager = new FeedAdManager();
        }
        return feedAdManager;
    }

    // 私有构造函数，防止外部创建实例
    private FeedAdManager() {
    }

    /**
     * 公共广告加载与展示逻辑（供定时任务和重试机制共用）
     */
    public void loadAndShowAd() {
        // 获取弱引用的Context
        Context context = null;
        if (contextRef != null) {
            context = contextRef.get();
        }

        // 校验Activity可用性
        if (taskContextName != null && !currentTaskName.equals(taskContextName)) {
            // 非当前执行中的Activity，恢复刷新并跳过本次任务
            LogUtils.error("loadAndShowAd: 非当前执行中的Activity,currentTaskName=" + currentTaskName + ",taskContextName=" + taskContextName);
            // resumeRefresh waits a full waitSecond before the next try, not the 3-second retry
            // used below.
            resumeRefresh();
            return;
        }

        // This path posts nothing, so unless a pending callback schedules a run, the cycle stops
        // until showFeed is called again.
        if (context == null || atNativeView == null || feedId == null) {
            LogUtils.error("loadAndShowAd: 参数无效，停止广告刷新");
            return;
        }

        // 检查是否有其他广告正在播放
        if (TaKuSdk.isInterstitalAdPlaying || TaKuSdk.isRewardVideoPlaying) {
            LogUtils.debug("正在播放其他广告，延迟3秒重试");
            // When isCycle is false, scheduleNextTask drops this retry, so a one-shot feed is
            // skipped outright while another ad plays.
            scheduleNextTask(3000); // 3秒后重试
            return;
        }

        // 检查距离上次加载时间是否足够
        long startTime = System.currentTimeMillis() / 1000;
        // Both sides are in seconds. Example: waitSecond 30, lastLoadTime 1000, now 1020 gives 20
        // < 30, so it retries every 3 s until 1030.
        if ((startTime - lastLoadTime) < waitSecond) {
            LogUtils.debug("startTime=" + startTime + ",lastLoadTime=" + lastLoadTime);
            scheduleNextTask(3000); // 3秒后重试
            return;
        }

        // 保存当前Activity类名
        taskContextName = context.getClass().getSimpleName();

        // 开始加载广告
        TaKuSdk.getTakuFeedAd().loadNativeAd(context, feedId, new FeedLoadListener(context));
    }

    /**
     * 公共定时任务安排方法
     *
     * @param delay 延迟时间（毫秒）
     */
    public void scheduleNextTask(long delay) {
        LogUtils.debug("已安排下一次广告任务，begin延迟: " + delay + "ms,context=" + (contextRef != null ? contextRef.get() : null));
        // No run is posted once the cycle is off or the context has been collected; this is how a
        // one-shot feed stops after its first run.
        if (!isCycle || contextRef == null || contextRef.get() == null) {
            return;
        }

        // Removing first keeps at most one pending feedTask, so the latest delay wins: a 3 s retry
        // posted over a pending 30 s run replaces it.
        mainHandler.removeCallbacks(feedTask);
        mainHandler.postDelayed(feedTask, delay);
        LogUtils.debug("已安排下一次广告任务，延迟: " + delay + "ms," + "context=" + contextRef.get());
    }

    /**
     * 显示已加载成功的广告
     */
    public void showLoadedAd(final Context context) {
        LogUtils.info("显示showLoadedAd:" + "context=" + context);
        beginShow = true;

        // 参数无效时不展示
        if (context == null  || atNativeView == null || feedId == null) {
            return;
        }

        // 检查是否有其他广告正在播放
        if (TaKuSdk.isInterstitalAdPlaying || TaKuSdk.isRewardVideoPlaying) {
            LogUtils.info("显示广告时检测到其他广告正在播放，延迟2秒");
            // The retry calls showLoadedAd again, not the load, and repeats every 2 s while
            // another ad plays; being a new Runnable, it is not cancelled by
            // removeCallbacks(feedTask).
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLoadedAd(context);
                }
            }, 2000);
            return;
        }

        // After 2 s, if no show callback has cleared beginShow, the cycle moves on to its next
        // run; the show may still be pending, so it is not attempted again.
        mainHandler.postDelayed(new FeedShowTimeoutTask(context), 2 * 1000);
        beginShow = true;
        // FeedShowListener's callbacks clear beginShow and schedule the next run; if neither
        // arrives within 2 s, the timeout task schedules it instead.
        TaKuSdk.getTakuFeedAd().showNativeAd(context, atNativeView, feedId, new FeedShowListener(context));
    }


    /**
     * 关闭feed广告并停止任务
     */
    public void closeFeedRunnable(Context context) {
        // Cancels only the pending refresh; posted show retries and show timeouts still run, but
        // unless showFeed has restarted the cycle they find no view or no cycle and stop.
        mainHandler.removeCallbacks(feedTask);
        if (atNativeView != null) {
            atNativeView.removeAllViews();
            atNativeView = null;
        }
        TaKuSdk.getTakuFeedAd().resetNativeAd(atNativeView);
        feedId = null;
        isCycle = false;
        // Restores the default interval and clears lastLoadTime, so the next showFeed starts
        // without waiting out an interval.
        waitSecond = 30;
        lastLoadTime = 0;
        contextRef = null;
        // The context must be non-null here, since its class name is read for the log.
        LogUtils.error("closeFeedRunnable " + "context==" + context.getClass().getName());
    }

    /**
     * 超时未展示广告
     */
    class FeedShowTimeoutTask implements Runnable {
        final Context hostContext;

        FeedShowTimeoutTask(Context context) {
            this.hostContext = context;
        }

        @Override
        public void run() {
            // beginShow still true means neither show callback has fired within 2 s of the show
            // starting.
            if (beginShow) {
                LogUtils.info("10S未展示，开启下一个任务");
                beginShow = false;
                scheduleNextTask(waitSecond * 1000);
            }
        }
    }

    /**
     * FeedAd任务类
     */
    class FeedRefreshTask implements Runnable {
        @Override
        public void run() {
            loadAndShowAd();
        }
    }

    /**
     * 暂停广告刷新
     */
    public void pauseRefresh() {
        // Only the pending refresh is removed; a show callback or timeout still in flight can
        // schedule a new run after a pause.
        mainHandler.removeCallbacks(feedTask);
        LogUtils.debug("广告刷新已暂停");
    }

    /**
     * 恢复广告刷新
     */
    public void resumeRefresh() {
        if (!isCycle || contextRef == null || contextRef.get() == null) {
            return;
        }

        // Replaces any pending run, so resuming twice does not queue two refreshes.
        mainHandler.removeCallbacks(feedTask);
        mainHandler.postDelayed(feedTask, waitSecond * 1000);
        LogUtils.debug("广告刷新已恢复");
    }

    /**
     * 设置刷新间隔
     *
     * @param intervalSeconds 刷新间隔（秒）
     */
    public void setRefreshInterval(int intervalSeconds) {
        // Values below 10, including zero and negatives, become 10; for example 5 becomes a 10000
        // ms delay.
        if (intervalSeconds < 10) {
            LogUtils.warn("刷新间隔过短: " + intervalSeconds + "秒，调整为10秒");
            intervalSeconds = 10;
        }
        // showFeed and closeFeedRunnable overwrite this value, so an interval set before showFeed
        // does not hold.
        waitSecond = intervalSeconds;

        if (!isCycle || contextRef == null || contextRef.get() == null) {
            return;
        }

        // 重新安排任务
        mainHandler.removeCallbacks(feedTask);
        // When cycling, the new interval takes effect at once by replacing the pending run.
        mainHandler.postDelayed(feedTask, intervalSeconds * 1000L);
    }

    /**
     * 启动feed广告任务
     */
    public void showFeed(Context context, ATNativeView nativeView, int createId) {
        LogUtils.error("showFeed: " + context.getClass().getSimpleName());
        // Resetting first drops any previous host, view and pending refresh, so only one feed
        // cycle exists at a time.
        closeFeedRunnable(context);

        // 获取广告配置
        AppAdMultiConfigVO appAdMultiConfigVO = MultiAdConfig.getAdConfigByType(Enums.AdType.FEED.getCode(), createId);
        // Without a config the manager stays in the reset state and nothing is posted.
        if (appAdMultiConfigVO == null) {
            return;
        }
        LogUtils.error("showFeed 被调用");

        // 配置广告参数
        feedId = appAdMultiConfigVO.getAdId();
        // Used as given in seconds; unlike setRefreshInterval, it is not raised to 10.
        waitSecond = appAdMultiConfigVO.getWaitSecond();
        // intValue() unboxes, so the config's isAuto must be non-null; 1 turns the cycle on, and
        // any other value makes the feed one-shot.
        isCycle = 1 == appAdMultiConfigVO.getIsAuto().intValue();
        atNativeView = nativeView;

        // 保存活动上下文引用
        contextRef = new WeakReference<>(context);

        // 保存当前执行广告的Activity名称
        currentTaskName = context.getClass().getSimpleName();
        // Cleared so the first run skips the host check; that run then records the host's class
        // name.
        taskContextName = null;

        // 延迟后启动任务
        mainHandler.postDelayed(feedTask, 500);
    }

    /**
     * 监听FeedAd加载的类
     */
    class FeedLoadListener implements AdFeedShowListener {

        final Context hostContext;

        FeedLoadListener(Context context) {
            this.hostContext = context;
        }

        @Override
        public void onFeedLoadSuccess() {
            LogUtils.info("feed加载完成" + hostContext.getClass().getSimpleName());
            // lastLoadTime is set only after the show has been started, so the interval check
            // measures from this load, not from the show result.
            showLoadedAd(hostContext);
            lastLoadTime = System.currentTimeMillis() / 1000;
        }

        @Override
        public void onLoadFail() {
            LogUtils.error("feed加载失败：" + feedId);
            // A failed load keeps the old lastLoadTime and retries after a full waitSecond.
            checkCycleAndReschedule();
        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onFeedShowFail(String error) {

        }

        @Override
        public void onFeedShowSuccess(ATAdInfo adInfo) {

        }

        /**
         * Repeats the isCycle test that scheduleNextTask also makes, along with its check for a
         * live context.
         */
        private void checkCycleAndReschedule() {
            if (isCycle) {
                scheduleNextTask(waitSecond * 1000);
            }
        }
    }

    /**
     * 监听FeedAd展示的类
     */
    class FeedShowListener implements AdFeedShowListener {

        final Context hostContext;

        FeedShowListener(Context context) {
            this.hostContext = context;
        }

        @Override
        public void onFeedLoadSuccess() {
        }

        @Override
        public void onLoadFail() {

        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onFeedShowFail(String error) {
            LogUtils.error("feed显示失败：" + feedId + ", msg: " + error);
            // The error is also toasted in the host context on every failed show.
            ToastUtil.toast(hostContext, "feed展示失败" + error);
            onShowDone();
        }

        @Override
        public void onFeedShowSuccess(ATAdInfo adInfo) {
            LogUtils.error("feed显示成功：" + feedId);
            onShowDone();
        }

        private void onShowDone() {
            // Clearing beginShow stops the pending 2 s timeout from scheduling a second run.
            beginShow = false;
            if (isCycle) {
                scheduleNextTask(waitSecond * 1000);
            }
        }
    }
}
