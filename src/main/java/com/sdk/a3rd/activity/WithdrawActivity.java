/*
 * Lets the user turn points into a cash withdrawal paid out through Alipay or WeChat. onCreate
 * reads the stored user info to pick the payout platform and label the account, then builds a
 * three-column grid of withdraw amounts. initData asks for the game settings (tip text and amount
 * list) and the account balance; it runs in onCreate and again 100 ms after each onResume. Picking
 * an amount sets selectedIndex, and the withdraw button checks that amount against
 * canWithdrawMoney. Alipay then needs a bound account, and WeChat needs a Huifu authorisation,
 * possibly obtained through a mini program, before doWithdrawApply sends the request. A successful
 * request opens the transaction details and closes this screen.
 */
package com.sdk.a3rd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.a3rd.adapter.WithDrawMoneyAdapter;
import com.sdk.a3rd.api.ApiServiceImpl;
import com.sdk.a3rd.api.enums.Enums;
import com.sdk.a3rd.api.listener.ClickListener;
import com.sdk.a3rd.api.listener.HttpListener;
import com.sdk.a3rd.api.vo.params.WithdrawParamVO;
import com.sdk.a3rd.api.vo.results.GameSettingVO;
import com.sdk.a3rd.api.vo.results.HuifuAuthResVO;
import com.sdk.a3rd.api.vo.results.UserAccountInfoVO;
import com.sdk.a3rd.api.vo.results.UserInfoVO;
import com.sdk.a3rd.api.vo.results.WithdrawMoneyConfigVO;
import com.sdk.a3rd.dialog.BindPayDialog;
import com.sdk.a3rd.dialog.DialogListener;
import com.sdk.a3rd.sdk.WeChatSdk;
import com.sdk.a3rd.util.CommonUtil;
import com.sdk.a3rd.util.DecimalUtil;
import com.sdk.a3rd.util.PreferenceService;
import com.sdk.a3rd.util.ToastUtil;
import com.xc.mm.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WithdrawActivity extends BaseActivity {
    private TextView txtTopTitle;
    private ImageView backBtn;
    private ImageView topRight1;   // 右上角按钮

    private TextView txtMoneyRate;  // 兑换比例
    private TextView usernameTV;  // 用户账户
    private TextView ybNumTV;  // 积分个数
    private TextView tvBindAlipay;  //绑定支付宝
    private TextView txt_withdrawal_balance;
    private TextView withdrawTipTv; //提现说明
    private RecyclerView rv_money;

    /**
     * Compared against the AliPay enum name. Any other value is treated as WeChat.
     */
    String payPlatForm;
    private List<WithdrawMoneyConfigVO> moneyList = new ArrayList<>();
    private WithDrawMoneyAdapter itemAdapter;
    /**
     * -1 means no amount has been chosen yet. Otherwise this is an index into moneyList, set only
     * by MoneyItemClickListener; new amounts reset it to -1.
     */
    private int selectedIndex = -1;
    /**
     * Set by AccountInfoListener to the points divided by 10000, kept to two decimal places. For
     * example, 25000 points gives 2.50. Until the balance arrives it stays zero, so every positive
     * amount counts as more than the balance.
     */
    private BigDecimal canWithdrawMoney = BigDecimal.ZERO;

    private UserInfoVO userInfoVO;
    private BindPayDialog bindPayDialog;

    private final Handler handler = new Handler(Looper.getMainLooper());  // 主线程Handler
    /**
     * Set to true in onCreate when the stored user info has an Alipay account, and again when the
     * bind dialog confirms. doWithdraw reads it.
     */
    boolean hasAlipayAccountBind = false;  // 是否绑定了支付宝账号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);

        userInfoVO = PreferenceService.getInstance().getUserInfo();
        // payPlatForm must not be null, because equals is called on it right below.
        payPlatForm = userInfoVO.getPayPlatform();  // 支付平台 AliPay  WeChat

        txtTopTitle = findViewById(R.id.txt_top_title);
        txtTopTitle.setText("我要提现");
        backBtn = findViewById(R.id.image_return);
        backBtn.setOnClickListener(new BackClickListener());

        topRight1 = findViewById(R.id.iv_top_right1);  // 右上角 "交易明细"
        topRight1.setVisibility(View.VISIBLE);
        topRight1.setOnClickListener(new ReceiptsClickListener());

        txtMoneyRate = findViewById(R.id.txt_money_rate);
        // This fixed rate matches the 10000 divisor used to compute canWithdrawMoney.
        txtMoneyRate.setText("10000积分=1元");

        tvBindAlipay = findViewById(R.id.tv_bind_alipay);  //绑定支付宝
        tvBindAlipay.setOnClickListener(new BindAlipayClickListener());

        usernameTV = findViewById(R.id.tv_withdraw_user_name);
        if (payPlatForm.equals(Enums.PayPlatForm.AliPay.toString())) { // 支付宝
            tvBindAlipay.setVisibility(View.VISIBLE);
            if (CommonUtil.isStringEmpty(userInfoVO.getAliAccount())) {  //未绑定
                usernameTV.setText("支付平台：支付宝 暂未绑定支付宝账号");
            } else {
                hasAlipayAccountBind = true;
                usernameTV.setText("支付平台：支付宝 " + userInfoVO.getRealName() + " " + userInfoVO.getAliAccount());
            }
        } else {
            tvBindAlipay.setVisibility(View.GONE);
            usernameTV.setText("支付平台：微信 提现账号：" + userInfoVO.getNickname());
        }

        withdrawTipTv = findViewById(R.id.withdrawTipTv);
        ybNumTV = findViewById(R.id.ybNumTV);
        rv_money = findViewById(R.id.rv_money);
        txt_withdrawal_balance = findViewById(R.id.txt_withdrawal_balance);
        txt_withdrawal_balance.setOnClickListener(new WithdrawClickListener());

        // The adapter is given this same moneyList object. The list is therefore refilled in place
        // and followed by notifyDataSetChanged, never replaced.
        itemAdapter = new WithDrawMoneyAdapter(this, moneyList, new MoneyItemClickListener());
        rv_money.setLayoutManager(new GridLayoutManager(this, 3));//设置为3列的列表
        rv_money.setAdapter(itemAdapter);
        rv_money.setVisibility(View.VISIBLE);

        initData();
    }

    // 返回
    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish(); // 关闭当前Activity
        }
    }

    // 交易明细
    class ReceiptsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(WithdrawActivity.this, ReceiptsDetailActivity.class));
        }
    }

    // 绑定支付宝
    class BindAlipayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            showAlipayDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The indicator is hidden by either result of the account request or by a failed settings
        // request. A successful settings reply leaves it to the account reply.
        showLoading("正在加载配置");
        // Runs initData on the main thread after 100 ms, so the amounts and the balance are
        // fetched again each time the screen comes back to the front.
        handler.postDelayed(new InitDataRunnable(), 100);
    }

    class InitDataRunnable implements Runnable {
        @Override
        public void run() {
            initData();
        }
    }

    // 初始化数据
    public void initData() {
        // The two requests are separate. Each listener updates only its own views and fields.
        ApiServiceImpl.getInstance().getGameSetting(this, new GameSettingListener());
        ApiServiceImpl.getInstance().getUserAccountInfo(this, new AccountInfoListener());
    }

    class GameSettingListener implements HttpListener {
        @Override
        public void onFail(String errorMsg) {
            ToastUtil.toast(WithdrawActivity.this, "获取配置信息错误：" + errorMsg, 2);
            hideLoading();
        }

        @Override
        public void onSuccess(Object object) {
            GameSettingVO gameSettingVO = (GameSettingVO) object;
            String withdrawYbRemark = gameSettingVO.getWithdrawYbRemark();
            if (!CommonUtil.isStringEmpty(withdrawYbRemark)) {
                withdrawTipTv.setText(withdrawYbRemark);
            }

            List<WithdrawMoneyConfigVO> withdrawMoneyConfigList = gameSettingVO.getWithdrawMoneyConfigList();
            // A null or empty list leaves the amounts already on screen unchanged. New amounts
            // come unselected, so the choice is cleared with them.
            if (withdrawMoneyConfigList != null && withdrawMoneyConfigList.size() > 0) {
                moneyList.clear();
                moneyList.addAll(withdrawMoneyConfigList);
                selectedIndex = -1;
                itemAdapter.notifyDataSetChanged();
            }
        }
    }

    class AccountInfoListener implements HttpListener {
        @Override
        public void onFail(String errorMsg) {
            hideLoading();
            ToastUtil.toast(WithdrawActivity.this, "获取账户信息错误：" + errorMsg, 2);
        }

        @Override
        public void onSuccess(Object object) {
            hideLoading();
            UserAccountInfoVO userAccountInfoVO = (UserAccountInfoVO) object;
            ybNumTV.setText("当前积分：" + DecimalUtil.trimFormatZero(userAccountInfoVO.getYbNum()));
            // Recomputed on every successful reply, so the balance check uses the latest points.
            canWithdrawMoney = DecimalUtil.divide(userAccountInfoVO.getYbNum(), new BigDecimal(10000), 2);
        }
    }

    // 开始提现点击事件
    class WithdrawClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Guards every later moneyList.get(selectedIndex), including the one in
            // doWithdrawApply.
            if (selectedIndex < 0) {
                ToastUtil.toast(WithdrawActivity.this, "请选择提现金额");
                return;
            }

            // Only an amount strictly larger than the balance is refused. With a balance of 2.50,
            // choosing 3.00 is refused and choosing 2.50 goes through.
            if (moneyList.get(selectedIndex).getMoney().compareTo(canWithdrawMoney) > 0) {
                ToastUtil.toast(WithdrawActivity.this, "您的余额不足");
                return;
            }

            doWithdraw();
        }
    }

    // 开始提现
    public void doWithdraw() {
        // 若是支付宝提现：只需绑定了支付宝，便可直接提现；若是微信提现：授权后才可提现
        if (payPlatForm.equals(Enums.PayPlatForm.AliPay.toString())) { // 支付宝
            // An unbound Alipay account opens the bind dialog instead of sending a request. The
            // user must press withdraw again after binding.
            if (hasAlipayAccountBind) {
                showLoading("正在提交数据");
                doWithdrawApply();
            } else {
                ToastUtil.toast(WithdrawActivity.this, "请先绑定支付宝账号");
                showAlipayDialog();
            }
        } else {  // 微信
            showLoading("正在提交数据");
            // The loading indicator stays up until AuthListener, or the mini program listener,
            // reports back.
            ApiServiceImpl.getInstance().getHuifubafangOauth(this, new AuthListener());
        }
    }

    // 汇付授权信息的处理
    class AuthListener implements HttpListener {
        @Override
        // 获取汇付小程序鉴权信息错误
        public void onFail(String errorMsg) {
            ToastUtil.toast(WithdrawActivity.this, "获取支付配置错误：" + errorMsg, 2);
            hideLoading();
        }

        @Override
        public void onSuccess(Object object) {
            HuifuAuthResVO huifuAuthResVO = (HuifuAuthResVO) object;
            // Only an isAuth value of exactly 1 counts as already authorised. A null or any other
            // value starts the mini program authorisation.
            if (huifuAuthResVO.getIsAuth() != null && huifuAuthResVO.getIsAuth() == 1) {
                doWithdrawApply();
            } else {
                // No hideLoading call is made on this path. The indicator stays up through the
                // mini program until MiniProgramAuthListener reports.
                WeChatSdk.getInstance().launchMiniProgramAuth(huifuAuthResVO, new MiniProgramAuthListener());
            }
        }

        class MiniProgramAuthListener implements HttpListener {
            @Override
            public void onFail(String errorMsg) {
                hideLoading();
                ToastUtil.toast(WithdrawActivity.this, "获取支付配置错误：" + errorMsg, 2);
            }

            @Override
            public void onSuccess(Object object) {
                // After a successful mini program authorisation, the same request is sent as for
                // an account that was already authorised.
                doWithdrawApply();
            }
        }
    }

    // 提现申请的实际操作
    public void doWithdrawApply() {
        WithdrawParamVO vo = new WithdrawParamVO();
        vo.setLeaderApply(false);
        // The amount sent is the configured money of the item that passed the check in
        // WithdrawClickListener.
        vo.setWithdrawVal(moneyList.get(selectedIndex).getMoney());
        vo.setType(Enums.WithdrawType.YB.getCode());
        ApiServiceImpl.getInstance().addWithdrawApply(this, vo, new WithdrawApplyListener());
    }

    class WithdrawApplyListener implements HttpListener {
        @Override
        public void onFail(String errorMsg) {
            ToastUtil.toast(WithdrawActivity.this, "提现申请失败：" + errorMsg, 2);
            hideLoading();
        }

        @Override
        public void onSuccess(Object object) {
            ToastUtil.toast(WithdrawActivity.this, "提现申请成功", 2);
            hideLoading();
            Intent intent = new Intent(WithdrawActivity.this, ReceiptsDetailActivity.class);
            // Opens the details screen at page index 1 and finishes this activity, so pressing
            // back does not return to the withdraw form.
            intent.putExtra("viewPageIndex", 1);
            startActivity(intent);
            finish();
        }
    }


    class MoneyItemClickListener implements ClickListener {
        @Override
        public void onClick(int position) {
            // Clears every item's flag and then marks the tapped one, so at most one item holds
            // "1" when the grid redraws.
            for (int i = 0; i < moneyList.size(); i++) {
                moneyList.get(i).setSelect("0");
            }
            moneyList.get(position).setSelect("1");
            itemAdapter.notifyDataSetChanged();
            selectedIndex = position;
        }

        @Override
        public void onClick() {

        }

        @Override
        public void onCancel() {

        }
    }

    // 弹出提现绑定支付宝账号的弹框
    public void showAlipayDialog() {
        // Dismisses a dialog that is still open before creating a new one, so only one is on
        // screen. The new dialog is prefilled with the current account and real name.
        if (bindPayDialog != null && bindPayDialog.isShowing()) {
            bindPayDialog.dismiss();
        }
        bindPayDialog = new BindPayDialog(this, userInfoVO.getAliAccount(), userInfoVO.getRealName(), new BindPayDialogListener());
        bindPayDialog.show();
    }


    class BindPayDialogListener implements DialogListener {
        @Override
        public void onCancel() {

        }

        @Override
        public void onConfirm() {
            // Reads the stored user info again, marks Alipay as bound, and rebuilds the account
            // label from the stored values.
            userInfoVO = PreferenceService.getInstance().getUserInfo();
            hasAlipayAccountBind = true;
            usernameTV.setText("支付平台：支付宝 " + userInfoVO.getRealName() + " " + userInfoVO.getAliAccount());
        }
    }
}
