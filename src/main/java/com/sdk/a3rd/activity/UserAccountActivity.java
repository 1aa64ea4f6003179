/*
 * Runs the user account screen. It shows the cached profile, coin balance and ad-task progress,
 * and it gates a rewarded ad behind a countdown while banner, feed and interstitial ads fill the
 * page. onCreate binds the views, reads the wait time from the reward-video config, starts the
 * ads, the timer and the profile display, and loads task data one second later. TimerResetTask,
 * WaitCountDownTimer and ViewAdClickListener share timerSecond: a click launches
 * RewardAdHolderActivity only once it reaches 0. adLauncher and RewardDialogListener then restart
 * the cycle. onDestroy cancels the timer and drops every runnable posted to mainHandler.
 */
package com.sdk.a3rd.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeView;
import com.bumptech.glide.Glide;
import com.sdk.a3rd.ad.listener.AdBannerShowListener;
import com.sdk.a3rd.ad.taku.TaKuSdk;
import com.sdk.a3rd.ad.taku.manager.FeedAdManager;
import com.sdk.a3rd.ad.taku.manager.InterstitialAdManager;
import com.sdk.a3rd.adapter.AdTaskItemAdapter;
import com.sdk.a3rd.api.ApiServiceImpl;
import com.sdk.a3rd.api.enums.Enums;
import com.sdk.a3rd.api.listener.HttpListener;
import com.sdk.a3rd.api.vo.results.AppAdMultiConfigVO;
import com.sdk.a3rd.api.vo.results.ShareInfoVO;
import com.sdk.a3rd.api.vo.results.UserDayAdRecordsVO;
import com.sdk.a3rd.api.vo.results.UserInfoVO;
import com.sdk.a3rd.api.vo.results.UserTaskDataVO;
import com.sdk.a3rd.config.Config;
import com.sdk.a3rd.config.MultiAdConfig;
import com.sdk.a3rd.dialog.BindPayDialog;
import com.sdk.a3rd.dialog.CommonInputDialog;
import com.sdk.a3rd.dialog.DialogListener;
import com.sdk.a3rd.dialog.GoInviteDialog;
import com.sdk.a3rd.dialog.KFDialog;
import com.sdk.a3rd.dialog.OpenResultDialog;
import com.sdk.a3rd.module.ModulePlayer;
import com.sdk.a3rd.sdk.WeChatSdk;
import com.sdk.a3rd.util.CommonUtil;
import com.sdk.a3rd.util.PreferenceService;
import com.sdk.a3rd.util.ToastUtil;
import com.xc.mm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户账户
 */
public class UserAccountActivity extends FragmentActivity {


    private RelativeLayout inviteCodeLayout;
    private RelativeLayout inviteLayout;
    private RelativeLayout bindAlipayLayout;
    private RelativeLayout accountDetailLayout;
    private RelativeLayout contactLayout;
    private RelativeLayout privacyLayout;
    private RelativeLayout userPrivacyLayout;
    private LinearLayout actionLayout;
    private LinearLayout accountTaskLayout;

    private TextView inviteCodeTV;
    private TextView bindAlipayTV;
    ImageView returnBackBtn;
    FrameLayout adMainBanner;

    ImageView userAvatar;
    TextView nicknameTV;
    TextView useridTV;
    TextView curAdTaskTV;
    LinearLayout coinLayout;
    RecyclerView taskRecordsRV;
    TextView goWithdrawBtn;
    TextView grayBtn;
    private ATNativeView feedLayout;
    TextView coinTV;
    TextView rvTimeWaitTV;
    TextView viewAdBtn;

    TextView noAdTaskRecord;

    private Intent intent;

    AdTaskItemAdapter adTaskItemAdapter;

    /**
     * Remaining wait in whole seconds, which ViewAdClickListener checks. onCreate overwrites the
     * initial 30 with waitSecond, and WaitCountDownTimer updates it on each tick.
     */
    private int timerSecond = 30;
    /**
     * Wait length from the reward-video config. It stays 0 when no config is found, which makes
     * the countdown end at once.
     */
    private int waitSecond;
    /**
     * Holds at most one live timer, because TimerResetTask cancels the previous one before
     * showTimerText creates a new one.
     */
    private CountDownTimer countDownTimer;
    private Runnable timerRunnable = null;
    private BindPayDialog bindPayDialog;
    private CommonInputDialog commonInputDialog;
    private KFDialog kfDialog;
    private GoInviteDialog goInviteDialog;
    /**
     * Comes from the preference cache or from ShareInfoListener. While it is null,
     * InviteClickListener ignores taps.
     */
    private ShareInfoVO shareInfoVO;
    UserTaskDataVO userTaskDataVO;
    /**
     * Snapshot read once in onCreate. Its canWithdraw value drives the layout in both onCreate and
     * UserTaskDataListener.
     */
    UserInfoVO userInfoVO;

    /**
     * Bound to the main looper, so posted runnables may touch views. onDestroy clears all pending
     * posts.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // 广告任务记录
    List<UserDayAdRecordsVO> adRecordList = new ArrayList<>();

    private static final boolean RESTORE_SAFE_MODE = false;


    /**
     * 激励广告页面返回结果
     */
    private final ActivityResultLauncher<Intent> adLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                        // RESULT_OK from the ad holder screen leads to the reward dialog. Any
                        // other result, such as backing out, restarts the full countdown, so the
                        // user must wait again before retrying.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            showRewardDialog();
                        } else {
                            initTimerTask();
                        }
                    }
            );

    // 请求广告
    private void initAdTask() {
        // Banner is posted 50 ms later, the feed loads into feedLayout, and the interstitial is
        // requested right away, all with slot index 1.
        showBanner();
        showFeed();
        InterstitialAdManager.getInstance().showInterstitailAd(this, this, 1);
    }


    // 计时
    public void initTimerTask() {
        // Posting to the UI thread lets callers on any thread reset the timer. The CountDownTimer
        // is then created on the main looper, so its callbacks can update views.
        runOnUiThread(new TimerResetTask());
    }


    public void initUserAdTaskData() {
        // Asynchronous call; the counts, coins and record list are applied in
        // UserTaskDataListener.
        ApiServiceImpl.getInstance().getUserCurTaskData(this, new UserTaskDataListener());
    }


    private void initUserData() {
        // Reads from the preference cache rather than the userInfoVO field. Both come from the
        // same source here.
        UserInfoVO userInfo = PreferenceService.getInstance().getUserInfo();
        nicknameTV.setText(userInfo.getNickname());
        String inviteCode = userInfo.getInviteCode();
        inviteCode = "邀请码：" + inviteCode;

        String verName = CommonUtil.getAppVersionName(this);
        String label = CommonUtil.getAppLabel(this);
        // Builds one line of the form "邀请码：<code> 版本号：<versionName> <app label>" for the user-id
        // text view.
        inviteCode = inviteCode + " 版本号：" + verName + " " + label;

        useridTV.setText(inviteCode);

        String imgUrl = userInfo.getAvatar();
        // Glide loads the avatar only when a URL exists; otherwise the layout's default image
        // stays.
        if (!CommonUtil.isStringEmpty(imgUrl)) {
            Glide.with(this)
                    .load(imgUrl)
                    .into(userAvatar);
        }

        int visibility = View.GONE;
        // The coin area and withdraw button appear only when canWithdraw is exactly "1" and this
        // is not the auth build. Null or any other value hides them.
        if ("1".equals(userInfo.getCanWithdraw()) && !Config.isNeedAuthVersion()) {
            visibility = View.VISIBLE;
        }

        coinLayout.setVisibility(visibility);
        goWithdrawBtn.setVisibility(visibility);
    }

    // 保存邀请人
    public void saveParentInviteCode(String parentInviteCode) {
        // Stores the code in ModulePlayer before the request. shareBindSuperiors is not passed the
        // code, and the listener keeps it only to show it on success.
        ModulePlayer.setParentShareCode(parentInviteCode);
        ApiServiceImpl.getInstance().shareBindSuperiors(this, new BindSuperiorsListener(parentInviteCode));
    }


    // 显示填写支付宝弹窗
    public void showAlipayDialog() {
        // Dismisses a still-open dialog before replacing the field, so two payout dialogs never
        // stack.
        if (bindPayDialog != null && bindPayDialog.isShowing()) {
            bindPayDialog.dismiss();
        }

        UserInfoVO userInfoVO = PreferenceService.getInstance().getUserInfo();

        // Pre-fills the dialog with the cached payout account and real name. BindPayDialogListener
        // updates the label on confirm.
        bindPayDialog = new BindPayDialog(this, userInfoVO.getAliAccount(), userInfoVO.getRealName(), new BindPayDialogListener());
        bindPayDialog.show();
    }


    /**
     * 横幅广告展示回调
     */
    class BannerShowListener implements AdBannerShowListener {

        /**
         * Every callback is empty, so banner success, failure, show and close do not change this
         * screen.
         */
        @Override
        public void bannerShowSuccessCallFunc(View view) {
        }

        @Override
        public void bannerShowFailCallFunc() {
        }

        @Override
        public void onShow(ATAdInfo atAdInfo) {

        }

        @Override
        public void onClose() {

        }
    }


    // 显示横幅广告
    private void showBanner() {
        String adConfigId = MultiAdConfig.getAdConfigIdByType(Enums.AdType.BANNER.getCode(), 1);
        // The 50 ms post defers loading to a later main-loop pass. If the activity is destroyed
        // first, onDestroy removes it.
        mainHandler.postDelayed(new BannerRunnable(adConfigId), 50);
    }

    public void showFeed() {
        FeedAdManager.getInstance().showFeed(this, feedLayout, 1);
    }


    private void showRewardDialog() {
        // The coin amount comes from preferences written elsewhere. With no value, no dialog is
        // shown and RewardDialogListener never runs.
        String coin = PreferenceService.getInstance().getLastAdCoin();

        if (CommonUtil.isStringEmpty(coin)) {
            return;
        }

        OpenResultDialog openResultDialog = new OpenResultDialog(this);
        openResultDialog.showDialog(coin, new RewardDialogListener());
    }


    // 展示计时器
    public void showTimerText() {
        // The tick interval is waitSecond / 60 seconds, with a minimum of 1. For example, 30 s
        // gives 0, so ticks come every 1 s; 150 s gives a 2 s interval over 150 000 ms. With
        // waitSecond 0, the timer finishes almost at once.
        int secondGap = waitSecond / 60;
        if (secondGap <= 0) {
            secondGap = 1;
        }
        countDownTimer = new WaitCountDownTimer(waitSecond * 1000, secondGap * 1000);
        countDownTimer.start();
    }


    class ShareInfoListener implements HttpListener {

        @Override
        public void onSuccess(Object obj) {
            // Caches the share info so that later visits read it from preferences instead of
            // asking the server.
            shareInfoVO = (ShareInfoVO) obj;
            PreferenceService.getInstance().saveShareInfo(shareInfoVO);
        }

        @Override
        public void onFail(String errorMsg) {
        }
    }


    /**
     * 加载页面视图
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every findViewById below depends on this layout, so it must be set first.
        setContentView(R.layout.ad_main_layout);

        userInfoVO = PreferenceService.getInstance().getUserInfo();

        actionLayout = findViewById(R.id.actionLayout);
        contactLayout = findViewById(R.id.contactLayout);
        privacyLayout = findViewById(R.id.privacyLayout);
        accountTaskLayout = findViewById(R.id.accountTaskLayout);
        privacyLayout.setOnClickListener(new PrivacyClickListener());

        userPrivacyLayout = findViewById(R.id.userPrivacyLayout);
        userPrivacyLayout.setOnClickListener(new UserAgreementClickListener());

        contactLayout.setOnClickListener(new ServiceClickListener());

        inviteLayout = findViewById(R.id.inviteLayout);
        inviteLayout.setOnClickListener(new InviteClickListener());
        inviteCodeLayout = findViewById(R.id.inviteCodeLayout);
        inviteCodeLayout.setOnClickListener(new InviteCodeClickListener());

        bindAlipayLayout = findViewById(R.id.bindAlipayLayout);
        bindAlipayLayout.setOnClickListener(new BindAlipayClickListener());
        accountDetailLayout = findViewById(R.id.accountDetailLayout);
        accountDetailLayout.setOnClickListener(new AccountDetailClickListener());
        inviteCodeTV = findViewById(R.id.inviteCodeTV);
        bindAlipayTV = findViewById(R.id.bindAlipayTV);
        // Shows "未绑定" when no payout account is cached, and "已绑定" otherwise.
        bindAlipayTV.setText(CommonUtil.isStringEmpty(userInfoVO.getAliAccount()) ? "未绑定" : "已绑定");
        returnBackBtn = findViewById(R.id.returnBackBtn);
        returnBackBtn.setOnClickListener(new BackClickListener());

        adMainBanner = findViewById(R.id.adMainBanner);
        userAvatar = findViewById(R.id.userAvatar);
        nicknameTV = findViewById(R.id.nicknameTV);
        useridTV = findViewById(R.id.useridTV);
        curAdTaskTV = findViewById(R.id.curAdTaskTV);
        taskRecordsRV = findViewById(R.id.adTaskRecordsRV);

        coinLayout = findViewById(R.id.coinLayout);
        goWithdrawBtn = findViewById(R.id.goWithdrawBtn);
        grayBtn = findViewById(R.id.grayBtn);
        noAdTaskRecord = findViewById(R.id.noAdTaskRecord);

        goWithdrawBtn.setOnClickListener(new WithdrawClickListener());

        coinTV = findViewById(R.id.coinTV);
        rvTimeWaitTV = findViewById(R.id.rvTimeWaitTV);

        feedLayout = findViewById(R.id.feedAdView);

        viewAdBtn = findViewById(R.id.viewAdBtn);
        viewAdBtn.setOnClickListener(new ViewAdClickListener());

        // The adapter keeps a reference to adRecordList. UserTaskDataListener refills that same
        // list in place and then notifies the adapter, so the list must not be reassigned.
        adTaskItemAdapter = new AdTaskItemAdapter(this, adRecordList);
        taskRecordsRV.setLayoutManager(new LinearLayoutManager(this));
        taskRecordsRV.setAdapter(adTaskItemAdapter);

        // Task data loads 1 s after creation. The runnable is removed in onDestroy if the screen
        // closes sooner.
        mainHandler.postDelayed(new LoadTaskDataRunnable(), 1000);

        //获取激励广告配置的时间
        AppAdMultiConfigVO adMultiConfigVO = MultiAdConfig.getAdConfigByType(Enums.AdType.REWARD_VIDEO.getCode(), 1);
        // Without a reward config, a toast is shown and waitSecond stays 0. The countdown then
        // ends immediately and the ad button becomes usable at once.
        if (null == adMultiConfigVO) {
            ToastUtil.toast(this, "激励广告未配置", 3);
        } else {
            waitSecond = adMultiConfigVO.getWaitSecond();
        }
        timerSecond = waitSecond;

        // 初始化广告
        initAdTask();

        // 初始化计时并展示
        initTimerTask();

        // 加载用户数据
        initUserData();


        // Users whose canWithdraw is "1" get the action area, and the record list starts hidden.
        // Other users get the no-record message.
        if ("1".equals(userInfoVO.getCanWithdraw())) {
            actionLayout.setVisibility(View.VISIBLE);
            noAdTaskRecord.setVisibility(View.GONE);
            taskRecordsRV.setVisibility(View.GONE);

            // The auth build shows only the privacy and agreement entries and hides payout
            // binding, account detail, tasks and invite-code entry.
            if (Config.isNeedAuthVersion()) {
                privacyLayout.setVisibility(View.VISIBLE);
                userPrivacyLayout.setVisibility(View.VISIBLE);

                bindAlipayLayout.setVisibility(View.GONE);
                accountDetailLayout.setVisibility(View.GONE);
                accountTaskLayout.setVisibility(View.GONE);
                inviteCodeLayout.setVisibility(View.GONE);

            } else {
                privacyLayout.setVisibility(View.GONE);
                userPrivacyLayout.setVisibility(View.GONE);

                // In the normal withdraw path, share info is fetched from the server only if the
                // cache is empty. The return skips the plain cache read at the end.
                accountTaskLayout.setVisibility(View.VISIBLE);
                // 没有缓存的分享信息时向服务端获取
                shareInfoVO = PreferenceService.getInstance().getShareInfo();
                if (shareInfoVO == null) {
                    ApiServiceImpl.getInstance().getShareInfo(this, new ShareInfoListener());
                }
                return;
            }

        } else {
            actionLayout.setVisibility(View.GONE);
            noAdTaskRecord.setVisibility(View.VISIBLE);
            taskRecordsRV.setVisibility(View.GONE);
        }

        // Reached by the auth build and by non-withdraw users. It only reads the cache, so
        // inviting stays inert if nothing was cached.
        shareInfoVO = PreferenceService.getInstance().getShareInfo();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // 清理主线程Handler
        if (mainHandler != null) {
            // A null token removes every pending callback and message, including the banner,
            // task-load and delayed feed runnables.
            mainHandler.removeCallbacksAndMessages(null);
        }
    }


    class ServiceClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // A new dialog is created on each click, and the field keeps only the latest one.
            kfDialog = new KFDialog(UserAccountActivity.this);
            kfDialog.show();
        }
    }


    class InviteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Taps are ignored until share info exists, because the dialog needs its download URL.
            if (shareInfoVO == null) {
                return;
            }

            goInviteDialog = new GoInviteDialog(UserAccountActivity.this, shareInfoVO.getDownloadUrl(), new InviteDialogCallback());
            goInviteDialog.show();
        }


        class InviteDialogCallback implements GoInviteDialog.InviteDialogListener {

            @Override
            public void shareItemClick() {
                // Copies the same download URL that was given to the dialog, under the clip label
                // "downloadUrl".
                CommonUtil.copyClipboard(UserAccountActivity.this, "downloadUrl", shareInfoVO.getDownloadUrl());
                ToastUtil.toast(UserAccountActivity.this, "分享链接复制成功");
            }


            @Override
            public void saveItemClick(Bitmap bitmap) {
                // Passes the bitmap produced by the dialog to WeChatSdk's session image share.
                WeChatSdk.getInstance().shareSessionImg(bitmap);
            }
        }
    }


    class PrivacyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // WebViewActivity receives the page title and address through the "webTitle" and
            // "httpUrl" extras.
            Intent intent = new Intent(UserAccountActivity.this, WebViewActivity.class);
            intent.putExtra("webTitle", "隐私政策");
            intent.putExtra("httpUrl",
                    "https://oss.example/system/%E6%88%91%E6%89%8D%E6%98%AF%E6%9E%AA%E7%8E%8B-%E9%9A%90%E7%A7%81%E5%8D%8F%E8%AE%AE.html\n");
            startActivity(intent);
        }
    }

    class UserAgreementClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Same extras as the privacy entry, with a different title.
            Intent intent = new Intent(UserAccountActivity.this, WebViewActivity.class);
            intent.putExtra("webTitle", "用户协议");
            intent.putExtra("httpUrl",
                    "https://oss.example/system/%E6%88%91%E6%89%8D%E6%98%AF%E6%9E%AA%E7%8E%8B-%E9%9A%90%E7%A7%81%E5%8D%8F%E8%AE%AE.html\n");
            startActivity(intent);
        }
    }


    class WithdrawClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Reuses the shared intent field instead of a local variable.
            intent = new Intent(UserAccountActivity.this, WithdrawActivity.class);
            startActivity(intent);
        }
    }

    class InviteCodeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Whatever text the dialog saves goes straight to saveParentInviteCode.
            commonInputDialog = new CommonInputDialog(UserAccountActivity.this, new InviteCodeSaveListener());
            commonInputDialog.show();
        }


        class InviteCodeSaveListener implements CommonInputDialog.ClickListener {

            @Override
            public void onSave(String value) {
                saveParentInviteCode(value);
            }
        }
    }


    class BindAlipayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            showAlipayDialog();
        }
    }


    class AccountDetailClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            intent = new Intent(UserAccountActivity.this, ReceiptsDetailActivity.class);
            // Page index 0 selects the first page of the receipts screen.
            intent.putExtra("viewPageIndex", 0);
            startActivity(intent);
        }
    }


    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
        }
    }


    class BindPayDialogListener implements DialogListener {

        @Override
        public void onConfirm() {
            // Only the label changes here; the cached user info is not re-read.
            bindAlipayTV.setText("已绑定");
        }

        @Override
        public void onCancel() {
        }
    }


    class RewardDialogListener implements DialogListener {

        @Override
        public void onConfirm() {
            // Confirm and cancel behave the same. Each restarts the countdown, refreshes task
            // data, reloads the feed 10 s later through mainHandler, and requests a single
            // interstitial.
            initTimerTask();
            initUserAdTaskData();
            mainHandler.postDelayed(new ShowFeedOnConfirmRunnable(), 10000);
            InterstitialAdManager.getInstance().showInterstitailAdOnce(UserAccountActivity.this, UserAccountActivity.this, 1);
        }

        @Override
        public void onCancel() {
            initTimerTask();
            initUserAdTaskData();
            mainHandler.postDelayed(new ShowFeedOnCancelRunnable(), 10000);
            InterstitialAdManager.getInstance().showInterstitailAdOnce(UserAccountActivity.this, UserAccountActivity.this, 1);
        }


        /**
         * Posted 10 s after confirm; onDestroy drops it if the screen closes first.
         */
        class ShowFeedOnConfirmRunnable implements Runnable {
            @Override
            public void run() {
                showFeed();
            }
        }


        class ShowFeedOnCancelRunnable implements Runnable {
            @Override
            public void run() {
                showFeed();
            }
        }
    }


    class LoadTaskDataRunnable implements Runnable {

        @Override
        public void run() {
            // Deferred by one second from onCreate. The result arrives in UserTaskDataListener.
            initUserAdTaskData();
        }
    }


    class WaitCountDownTimer extends CountDownTimer {

        WaitCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            // Clears the wait text, swaps the grey button for the active one, and sets timerSecond
            // to 0, which unlocks ViewAdClickListener.
            rvTimeWaitTV.setText("");
            viewAdBtn.setVisibility(View.VISIBLE);
            grayBtn.setVisibility(View.GONE);
            timerSecond = 0;
        }

        @Override
        public void onTick(long untilFinishedMils) {
            // Integer division truncates, so 29 500 ms left shows as "等待29秒".
            int seconds = (int) (untilFinishedMils / 1000);
            rvTimeWaitTV.setText("等待" + seconds + "秒");
            viewAdBtn.setVisibility(View.GONE);
            grayBtn.setVisibility(View.VISIBLE);
            // Stays above 0 until onFinish runs, because the last tick can still show 1 or more
            // seconds.
            timerSecond = seconds;
        }
    }


    class ViewAdClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Clicks are ignored while any wait remains.
            if (timerSecond > 0) {
                return;
            }

            Intent intent = new Intent(UserAccountActivity.this, RewardAdHolderActivity.class);
            // The outcome is handled by adLauncher's callback.
            adLauncher.launch(intent);
        }
    }


    class TimerResetTask implements Runnable {

        @Override
        public void run() {
            // Cancels the old timer first, so two timers never write to the same views.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

            // Every reset restarts from the full configured wait.
            timerSecond = waitSecond;
            showTimerText();
        }
    }


    class BannerRunnable implements Runnable {

        final String adConfigId;

        BannerRunnable(String adConfigId) {
            this.adConfigId = adConfigId;
        }

        @Override
        public void run() {
            // Runs on the main thread through mainHandler, placing the banner in adMainBanner for
            // the given config id.
            TaKuSdk.getBannerAd().
                    playBannerAd(UserAccountActivity.this, adMainBanner, adConfigId, new BannerShowListener());
        }
    }

    /**
     * 用户广告任务数据回调类
     */
    class UserTaskDataListener implements HttpListener {

        @Override
        public void onSuccess(Object obj) {
            userTaskDataVO = (UserTaskDataVO) obj;// 获取广告任务对象
            // Shows "completed/total", for example "3/10", followed by the coin count.
            curAdTaskTV.setText(userTaskDataVO.getUserAdTotal() + "/" + userTaskDataVO.getAdTaskTotal());// 获取完成数量/任务数量
            coinTV.setText(userTaskDataVO.getCoinNum() + "");// 获取金币数量

            // Withdraw-capable users never see the record list, and it is hidden at the end of
            // this method.
            if ("1".equals(userInfoVO.getCanWithdraw())) {
                actionLayout.setVisibility(View.VISIBLE);
                noAdTaskRecord.setVisibility(View.GONE); // 隐藏没有广告任务记录文案

            } else {
                actionLayout.setVisibility(View.GONE);

                // With no records (null or empty), the message shows and the list is hidden at the
                // end.
                if (userTaskDataVO.getAdRecordList() == null || userTaskDataVO.getAdRecordList().isEmpty()) {// 如果没有广告任务记录
                    noAdTaskRecord.setVisibility(View.VISIBLE);// 显示文案
                } else {// 如果有记录
                    // Full replacement: the shared list is cleared and refilled, then the adapter
                    // is notified.
                    adRecordList.clear(); // 清除列表 全量更新
                    adRecordList.addAll(userTaskDataVO.getAdRecordList());// 将任务记录赋值到列表
                    adTaskItemAdapter.notifyDataSetChanged();// 刷新列表
                    noAdTaskRecord.setVisibility(View.GONE);// 隐藏没有广告任务记录文案
                    taskRecordsRV.setVisibility(View.VISIBLE);// 显示任务列表
                    // Returning skips the final hide, so the list stays visible.
                    return;
                }
            }

            taskRecordsRV.setVisibility(View.GONE);// 隐藏任务列表
        }

        @Override
        public void onFail(String errorMsg) {
            ToastUtil.toast(UserAccountActivity.this, "获取任务数据失败：" + errorMsg);
        }
    }


    /**
     * 绑定上级回调
     */
    class BindSuperiorsListener implements HttpListener {

        final String inviteCode;

        BindSuperiorsListener(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        @Override
        public void onSuccess(Object obj) {
            // Writes back the userInfoVO snapshot taken in onCreate. This listener does not change
            // it.
            PreferenceService.getInstance().saveUser(userInfoVO);
            // Displays the code the user entered, which this listener carries from
            // saveParentInviteCode.
            inviteCodeTV.setText(inviteCode);
        }

        @Override
        public void onFail(String errorMsg) {
            // The server's error text is appended to the toast.
            ToastUtil.toast(UserAccountActivity.this, "绑定错误：" + errorMsg);
        }
    }


}
