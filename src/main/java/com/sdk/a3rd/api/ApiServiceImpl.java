/*
 * Wraps each backend call of the app in one method that stamps common parameters onto a request
 * object and sends it through the service from ApiClient.getApiService(). The request runs on an
 * RxJava io thread, and the reply comes back on the Android main thread to an Observer made for
 * that call. Each Observer logs the response and usually passes it to dealBanResponse first. It
 * then turns a code other than 200, and in some cases a missing payload, into HttpListener.onFail,
 * and otherwise hands the payload to onSuccess. Several observers also write results into shared
 * static state in ModulePlayer, Config, MultiAdConfig or PreferenceService before telling the
 * listener. Transport errors reach onError and go to the listener as onFail with the throwable's
 * message.
 */
package com.sdk.a3rd.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.google.gson.Gson;
import com.sdk.a3rd.api.enums.Enums;
import com.sdk.a3rd.api.listener.HttpListener;
import com.sdk.a3rd.api.vo.params.AdInfoVO;
import com.sdk.a3rd.api.vo.params.AdTaskParamVO;
import com.sdk.a3rd.api.vo.params.BaseParamVO;
import com.sdk.a3rd.api.vo.params.BindAliLoginIdParamVO;
import com.sdk.a3rd.api.vo.params.ClearanceParamVO;
import com.sdk.a3rd.api.vo.params.CurTaskDataParamVO;
import com.sdk.a3rd.api.vo.params.DoubleHbRewardParamVO;
import com.sdk.a3rd.api.vo.params.HbRewardParamVO;
import com.sdk.a3rd.api.vo.params.IdIdentifyParamVO;
import com.sdk.a3rd.api.vo.params.PageParamVO;
import com.sdk.a3rd.api.vo.params.PreloadAdParamVO;
import com.sdk.a3rd.api.vo.params.ShareSuperiorParamVO;
import com.sdk.a3rd.api.vo.params.SignParamVO;
import com.sdk.a3rd.api.vo.params.UserAdInfoParamVO;
import com.sdk.a3rd.api.vo.params.UserLoginVO;
import com.sdk.a3rd.api.vo.params.UserPhoneAppParamVO;
import com.sdk.a3rd.api.vo.params.WithdrawParamVO;
import com.sdk.a3rd.api.vo.params.YbRewardParamVO;
import com.sdk.a3rd.api.vo.results.AccountPageRecordVO;
import com.sdk.a3rd.api.vo.results.ActivityRewardVO;
import com.sdk.a3rd.api.vo.results.AdConfigVO;
import com.sdk.a3rd.api.vo.results.ApiResponseVO;
import com.sdk.a3rd.api.vo.results.AppAdMultiConfigVO;
import com.sdk.a3rd.api.vo.results.AppVersionVO;
import com.sdk.a3rd.api.vo.results.GameAdTaskDataVO;
import com.sdk.a3rd.api.vo.results.GameSettingVO;
import com.sdk.a3rd.api.vo.results.HuifuAuthResVO;
import com.sdk.a3rd.api.vo.results.IdIdentifyResultVO;
import com.sdk.a3rd.api.vo.results.LoginAdCheckSettingsVO;
import com.sdk.a3rd.api.vo.results.MessageVO;
import com.sdk.a3rd.api.vo.results.PageResultVO;
import com.sdk.a3rd.api.vo.results.RewardVO;
import com.sdk.a3rd.api.vo.results.ShareInfoVO;
import com.sdk.a3rd.api.vo.results.UserAccountInfoVO;
import com.sdk.a3rd.api.vo.results.UserAdTypeStatusVO;
import com.sdk.a3rd.api.vo.results.UserEarningVO;
import com.sdk.a3rd.api.vo.results.UserInfoVO;
import com.sdk.a3rd.api.vo.results.UserLoginResultVO;
import com.sdk.a3rd.api.vo.results.UserTaskDataVO;
import com.sdk.a3rd.config.Config;
import com.sdk.a3rd.config.MultiAdConfig;
import com.sdk.a3rd.dialog.CommonAlert;
import com.sdk.a3rd.module.ModulePlayer;
import com.sdk.a3rd.util.CommonUtil;
import com.sdk.a3rd.util.LogUtils;
import com.sdk.a3rd.util.PreferenceService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;

/**
 * Every request method and observer lives on one shared object; the instance keeps no per-request
 * state beyond the service reference, so callers reach it only through getInstance.
 */
public class ApiServiceImpl {
    private static ApiServiceImpl apiServiceImpl;
    /**
     * Lazily creates the single instance on first use and returns that same object on every later
     * call.
     */
    public static ApiServiceImpl getInstance(){
        if(apiServiceImpl == null)
            apiServiceImpl = new ApiServiceImpl();

        return apiServiceImpl;
    }

    /**
     * Reassigned from ApiClient.getApiService() inside every request method just before it is
     * used, so no method depends on a value left by an earlier call.
     */
    private ApiService apiService;

    /**
     * The caller builds the identity parameters; genBaseParams adds the common fields. Its result
     * is cast back to IdIdentifyParamVO, so it must return an object of that class, or the cast
     * throws ClassCastException before any request is sent.
     */
    public void getIdIdentify(Context context, IdIdentifyParamVO requestParams, final HttpListener httpListener){
        requestParams = (IdIdentifyParamVO)CommonUtil.genBaseParams(context,requestParams);
        apiService = ApiClient.getApiService();
        // subscribeOn puts the network call on the io scheduler and observeOn brings onNext and
        // onError back to the main thread. Every request method below uses the same chain, so
        // observers may update UI and show the risk dialog in dealBanResponse directly.
        apiService.getIdIdentify(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new IdIdentifyObserver(context,httpListener));
    }

    /**
     * Sends only the common base parameters. UserTaskInfoObserver hands the payload to the
     * listener cast to a raw List, without a null check.
     */
    public void getUserTaskInfo(Context context, final HttpListener httpListener){
        BaseParamVO requestParams = CommonUtil.genBaseParams(context,new BaseParamVO());

        apiService = ApiClient.getApiService();
        apiService.getUserTaskInfo(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new UserTaskInfoObserver(context,httpListener));
    }

    /**
     * Returns without sending anything, and without calling the listener, when there is no parent
     * share code, so callers must not wait for a callback in that case.
     */
    public void shareBindSuperiors(Context context, final HttpListener httpListener){
        // Both null and empty count as "no code"; the null test comes first so isEmpty is never
        // called on null.
        if(ModulePlayer.getParentShareCode()==null || ModulePlayer.getParentShareCode().isEmpty())
            return;

        // The third-party id comes from ModulePlayer.getUid() and the share code from
        // ModulePlayer; both are set before genBaseParams so the common fields are added to an
        // already filled object.
        ShareSuperiorParamVO requestParams = new ShareSuperiorParamVO();
        requestParams.setThirdId(ModulePlayer.getUid());
        requestParams.setShareCode(ModulePlayer.getParentShareCode());
        requestParams = (ShareSuperiorParamVO)CommonUtil.genBaseParams(context,requestParams);

        apiService = ApiClient.getApiService();
        apiService.shareBindSuperiors(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ShareBindObserver(context,httpListener));
    }

    /**
     * Parameters come from the caller; AdTaskRewardObserver passes the ActivityRewardVO payload to
     * onSuccess even when it is null.
     */
    public void gotAdTaskReward(Context context, AdTaskParamVO requestParams, final HttpListener httpListener){
        requestParams = (AdTaskParamVO)CommonUtil.genBaseParams(context,requestParams);
        apiService = ApiClient.getApiService();
        apiService.gotAdTaskReward(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new AdTaskRewardObserver(context,httpListener));
    }

    /**
     * SaveClearanceObserver never calls onSuccess, so the listener hears only failures; a
     * successful save produces no callback at all.
     */
    public void saveUserClearance(Context context, ClearanceParamVO requestParams, final HttpListener httpListener){
        requestParams = (ClearanceParamVO)CommonUtil.genBaseParams(context,requestParams);
        apiService = ApiClient.getApiService();
        apiService.saveUserClearance(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SaveClearanceObserver(context,httpListener));
    }

    /**
     * The same ClearanceParamVO type as saveUserClearance, but the reply is an ActivityRewardVO
     * handed to onSuccess by ClearanceRewardObserver, with no null check.
     */
    public void gotClearanceReward(Context context, ClearanceParamVO requestParams, final HttpListener httpListener){
        requestParams = (ClearanceParamVO)CommonUtil.genBaseParams(context,requestParams);

        apiService = ApiClient.getApiService();
        apiService.gotClearanceReward(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ClearanceRewardObserver(context,httpListener));
    }

    /**
     * On code 200 SaveSignObserver forwards the ActivityRewardVO payload as is, including null.
     */
    public void saveUserSign(Context context, SignParamVO requestParams, final HttpListener httpListener){
        requestParams = (SignParamVO)CommonUtil.genBaseParams(context,requestParams);
        apiService = ApiClient.getApiService();
        apiService.saveUserSign(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SaveSignObserver(context,httpListener));
    }

    /**
     * Only the level id comes from the caller; it goes into a new HbRewardParamVO before the
     * common fields are stamped on.
     */
    public void sendHbReward(Context context, int levelId, final HttpListener httpListener){
        HbRewardParamVO requestParams = new HbRewardParamVO();
        requestParams.setLevelId(levelId);
        // genBaseParams may return the filled object or another one of the same class; the local
        // is reassigned so the request uses whatever it returns.
        requestParams = (HbRewardParamVO)CommonUtil.genBaseParams(context,requestParams);
        apiService = ApiClient.getApiService();
        apiService.sendHbReward(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new HbRewardObserver(context,httpListener));
    }

    /**
     * The listener comes before the page parameters in this signature, as in the other list
     * methods, unlike the non-list calls.
     */
    public void listHbRecord(Context context, final HttpListener httpListener, PageParamVO requestParams){
        requestParams = (PageParamVO)CommonUtil.genBaseParams(context,requestParams);
        apiService = ApiClient.getApiService();
        apiService.listHbRecord(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new HbRecordObserver(context,httpListener));
    }

    /**
     * HbRewardObserver and DoubleHbRewardObserver share the RewardVO shape; here a null payload
     * fails with a double-reward message.
     */
    public void sendDoubleHbReward(Context context, DoubleHbRewardParamVO requestParams, final HttpListener httpListener){
        requestParams = (DoubleHbRewardParamVO)CommonUtil.genBaseParams(context,requestParams);
        apiService = ApiClient.getApiService();
        apiService.sendDoubleHbReward(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DoubleHbRewardObserver(context,httpListener));
    }

    /**
     * The ad info is wrapped in a fresh YbRewardParamVO; the caller never builds the request
     * object itself.
     */
    public void sendYbReward(Context context, AdInfoVO adInfoVO, final HttpListener httpListener){
        YbRewardParamVO requestParams = new YbRewardParamVO();
        requestParams.setAdInfoVO(adInfoVO);
        requestParams = (YbRewardParamVO)CommonUtil.genBaseParams(context,requestParams);
        apiService = ApiClient.getApiService();
        apiService.sendYbReward(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new YbRewardObserver(context,httpListener));
    }

    /**
     * Same paging flow as listHbRecord, answered by YbRecordObserver, which forwards the page even
     * when it is null.
     */
    public void listYbRecord(Context context, final HttpListener httpListener, PageParamVO requestParams){
        requestParams = (PageParamVO)CommonUtil.genBaseParams(context,requestParams);
        apiService = ApiClient.getApiService();
        apiService.listYbRecord(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new YbRecordObserver(context,httpListener));
    }

    /**
     * AddWithdrawApplyObserver fails on a null UserEarningVO even when the code is 200.
     */
    public void addWithdrawApply(Context context, WithdrawParamVO requestParams, final HttpListener httpListener){
        requestParams = (WithdrawParamVO)CommonUtil.genBaseParams(context,requestParams);
        apiService = ApiClient.getApiService();
        apiService.addWithdrawApply(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new AddWithdrawApplyObserver(context,httpListener));
    }

    /**
     * WithdrawDetailObserver is built without a context, so dealBanResponse never runs for this
     * call and a 400 reply only reaches the listener as onFail.
     */
    public void listWithdrawDetail(Context context, final HttpListener httpListener, PageParamVO requestParams){
        requestParams = (PageParamVO)CommonUtil.genBaseParams(context,requestParams);
        apiService = ApiClient.getApiService();
        apiService.listWithdrawDetail(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new WithdrawDetailObserver(httpListener));
    }

    /**
     * BindAliLoginIdObserver ignores the payload and reports success with an empty string.
     */
    public void bindAliLoginId(Context context, BindAliLoginIdParamVO bindAliLoginIdParamVO, final HttpListener httpListener){
        bindAliLoginIdParamVO = (BindAliLoginIdParamVO)CommonUtil.genBaseParams(context,bindAliLoginIdParamVO);
        apiService = ApiClient.getApiService();
        apiService.bindAliLoginId(bindAliLoginIdParamVO).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BindAliLoginIdObserver(context,httpListener));
    }

    /**
     * Like listWithdrawDetail, MemberDetailObserver gets no context, so there is no ban handling
     * for this call.
     */
    public void listMemberDetail(Context context, final HttpListener httpListener, PageParamVO requestParams){
        requestParams = (PageParamVO)CommonUtil.genBaseParams(context,requestParams);
        apiService = ApiClient.getApiService();
        apiService.listMemberDetail(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new MemberDetailObserver(httpListener));
    }


    /**
     * Sends only base parameters; HuifuOauthObserver fails on a missing HuifuAuthResVO.
     */
    public void getHuifubafangOauth(Context context, final HttpListener httpListener){
        BaseParamVO requestParams = CommonUtil.genBaseParams(context, new BaseParamVO());
        apiService = ApiClient.getApiService();
        apiService.getHuifubafangOauth(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new HuifuOauthObserver(context,httpListener));
    }

    /**
     * AppVersionObserver fails when the code is not 200 or when no AppVersionVO comes back.
     */
    public void getAppVersion(Context context, final HttpListener httpListener){
        BaseParamVO requestParams = CommonUtil.genBaseParams(context, new BaseParamVO());

        apiService = ApiClient.getApiService();
        apiService.getAppVersion(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new AppVersionObserver(context,httpListener));
    }

    /**
     * The reply is a list; AdConfigObserver fails only on a null list, so an empty list still
     * reaches onSuccess.
     */
    public void getAdConfig(Context context, final HttpListener httpListener){
        BaseParamVO requestParams = CommonUtil.genBaseParams(context, new BaseParamVO());

        apiService = ApiClient.getApiService();
        apiService.getAdConfig(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new AdConfigObserver(context,httpListener));
    }

    /**
     * Same flow as getAdConfig but for the multi-config list type AppAdMultiConfigVO.
     */
    public void getAdMultiConfig(Context context, final HttpListener httpListener){
        BaseParamVO requestParams = CommonUtil.genBaseParams(context, new BaseParamVO());

        apiService = ApiClient.getApiService();
        apiService.getAdMultiConfig(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new AdMultiConfigObserver(context,httpListener));
    }

    /**
     * ShareInfoObserver copies the download url, QR image and share code into ModulePlayer before
     * calling onSuccess.
     */
    public void getShareInfo(Context context, final HttpListener httpListener){
        BaseParamVO requestParams = CommonUtil.genBaseParams(context, new BaseParamVO());
        apiService = ApiClient.getApiService();
        apiService.getShareInfo(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ShareInfoObserver(context,httpListener));
    }

    /**
     * UserInfoObserver adds a display version string and saves the user through PreferenceService
     * before calling onSuccess.
     */
    public void getUserInfo(Context context, final HttpListener httpListener){
        BaseParamVO requestParams = CommonUtil.genBaseParams(context, new BaseParamVO());
        apiService = ApiClient.getApiService();
        apiService.getUserInfo(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new UserInfoObserver(context,httpListener));
    }

    /**
     * Plain fetch; a null UserAccountInfoVO is turned into onFail.
     */
    public void getUserAccountInfo(Context context, final HttpListener httpListener){
        BaseParamVO requestParams = CommonUtil.genBaseParams(context, new BaseParamVO());
        apiService = ApiClient.getApiService();
        apiService.getUserAccountInfo(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new UserAccountInfoObserver(context,httpListener));
    }

    /**
     * UserCurTaskDataObserver casts the raw payload to UserTaskDataVO, so a payload of another
     * class throws ClassCastException inside onNext.
     */
    public void getUserCurTaskData(Context context, final HttpListener httpListener){
        BaseParamVO requestParams = CommonUtil.genBaseParams(context, new BaseParamVO());
        apiService = ApiClient.getApiService();
        apiService.getUserCurTaskData(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new UserCurTaskDataObserver(context,httpListener));
    }

    /**
     * The question list comes back through a raw ApiResponseVO and is cast to List in
     * UserQuestionObserver.
     */
    public void listUserQuestion(Context context, final HttpListener httpListener){
        BaseParamVO requestParams = CommonUtil.genBaseParams(context, new BaseParamVO());
        apiService = ApiClient.getApiService();
        apiService.listUserQuestion(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new UserQuestionObserver(context,httpListener));
    }

    /**
     * Sent through apiService.listUserMessage, the service method for this call, and answered by
     * MessageRecordObserver.
     */
    public void listMessageRecord(Context context, final HttpListener httpListener, PageParamVO requestParams){
        requestParams = (PageParamVO)CommonUtil.genBaseParams(context, requestParams);
        apiService = ApiClient.getApiService();
        apiService.listUserMessage(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new MessageRecordObserver(context,httpListener));
    }

    /**
     * GameSettingObserver also sets the static Config.isForcePosition from the reply.
     */
    public void getGameSetting(Context context, final HttpListener httpListener){
        BaseParamVO requestParams = CommonUtil.genBaseParams(context, new BaseParamVO());
        apiService = ApiClient.getApiService();
        apiService.getGameSetting(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new GameSettingObserver(context,httpListener));
    }


    /**
     * The user id is read from ModulePlayer at call time, so it is whatever the last successful
     * userLogin stored there, or its earlier value if none has run.
     */
    public void curTaskData(Context context, final HttpListener httpListener){
        CurTaskDataParamVO requestParams = new CurTaskDataParamVO();
        requestParams.setUserId(ModulePlayer.getUserId());
        requestParams = (CurTaskDataParamVO)CommonUtil.genBaseParams(context, requestParams);
        apiService = ApiClient.getApiService();
        apiService.curTaskData(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new CurTaskDataObserver(context,httpListener));
    }

    /**
     * GameEarningsObserver fails on a null UserEarningVO and forwards it otherwise.
     */
    public void getGameEarnings(Context context, final HttpListener httpListener){
        BaseParamVO requestParams = CommonUtil.genBaseParams(context, new BaseParamVO());
        apiService = ApiClient.getApiService();
        apiService.getGameEarnings(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new GameEarningsObserver(context,httpListener));
    }


    /**
     * LoginAdCheckObserver stores the settings in MultiAdConfig and may replace the Config app ids
     * and keys.
     */
    public void getLoginAdCheckData(Context context, final HttpListener httpListener){
        BaseParamVO requestParams = CommonUtil.genBaseParams(context, new BaseParamVO());
        apiService = ApiClient.getApiService();
        apiService.getLoginAdCheckData(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new LoginAdCheckObserver(context,httpListener));
    }

    /**
     * Uses the raw ApiResponseVO type because the payload is never read; only the code and message
     * matter.
     */
    class BindAliLoginIdObserver implements Observer<ApiResponseVO> {
        final Context context;
        final HttpListener listener;
        BindAliLoginIdObserver(Context context, final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO apiResponseVO) {
            // The whole response is serialized with Gson just for the log line, so every field of
            // the reply ends up in the log.
            Log.i("api:bindAliLoginId",new Gson().toJson(apiResponseVO));
            // Ban handling runs before the code check, so a 400 reply both shows the risk dialog
            // and then reaches onFail below.
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
                return;
            }

            // An empty string stands in for data; listeners of this call should not expect a
            // payload.
            listener.onSuccess("");
        }

        @Override
        public void onError(Throwable e) {
            // Transport and parsing errors land here instead of onNext, so onNext and onError
            // never both fire for one request.
            Log.i("api:bindAliLoginId", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:bindAliLoginId", "完成请求");
        }
    }

    /**
     * Keeps only the listener, without a context, which is why onNext cannot call dealBanResponse.
     */
    class WithdrawDetailObserver implements Observer<ApiResponseVO<PageResultVO<AccountPageRecordVO>>> {
        final HttpListener listener;
        WithdrawDetailObserver(final HttpListener httpListener){
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<PageResultVO<AccountPageRecordVO>> apiResponseVO) {
            Log.i("api:listWithdrawDetail",new Gson().toJson(apiResponseVO));
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
            }else {
                listener.onSuccess(apiResponseVO.getData());
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:listWithdrawDetail", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:listWithdrawDetail", "完成请求");
        }
    }

    /**
     * Same shape and handling as WithdrawDetailObserver, for the member detail list.
     */
    class MemberDetailObserver implements Observer<ApiResponseVO<PageResultVO<AccountPageRecordVO>>> {
        final HttpListener listener;
        MemberDetailObserver(final HttpListener httpListener){
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<PageResultVO<AccountPageRecordVO>> apiResponseVO) {
            Log.i("api:listMemberDetail",new Gson().toJson(apiResponseVO));
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
            }else {
                listener.onSuccess(apiResponseVO.getData());
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:listMemberDetail", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:listMemberDetail", "完成请求");
        }
    }

    /**
     * Besides returning ShareInfoVO, this observer is where the shared share data in ModulePlayer
     * gets filled.
     */
    class ShareInfoObserver implements Observer<ApiResponseVO<ShareInfoVO>>{
        final Context context;
        final HttpListener listener;
        ShareInfoObserver(Context context, final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<ShareInfoVO> apiResponseVO) {
            Log.i("api:getShareInfo",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
                return;
            }

            ShareInfoVO appShareInfo = apiResponseVO.getData();
            // A 200 reply with no data is still treated as failure, so ModulePlayer keeps its
            // earlier share values.
            if(appShareInfo==null){
                listener.onFail("获取邀请信息失败");
                return;
            }

            // The three setters run before onSuccess so the listener can already read the new url,
            // QR image and code from ModulePlayer.
            ModulePlayer.setShareUrl(appShareInfo.getDownloadUrl());
            ModulePlayer.setShareQrCode(appShareInfo.getShareBase64Img());
            ModulePlayer.setShareCode(appShareInfo.getShareCode());
            listener.onSuccess(appShareInfo);
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:getShareInfo", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:getShareInfo", "完成请求");
        }
    }

    /**
     * Fails on a non-200 code and on a null payload, with a fixed message for the second case.
     */
    class AppVersionObserver implements Observer<ApiResponseVO<AppVersionVO>> {
        final Context context;
        final HttpListener listener;
        AppVersionObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<AppVersionVO> apiResponseVO) {
            Log.i("Api getAppVersion",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
                return;
            }
            AppVersionVO appVersion = apiResponseVO.getData();
            if(appVersion == null){
                listener.onFail("未获取到对应的应用信息");
                return;
            }
            listener.onSuccess(appVersion);
        }

        @Override
        public void onError(Throwable e) {
            Log.i("Api getAppVersion", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            // The completion log uses the tag "updateManager", not the tag used in onNext and
            // onError.
            Log.i("updateManager", "完成请求");
        }
    }

    /**
     * Passes the server's ad configuration list through untouched; only a null list is rejected.
     */
    class AdConfigObserver implements Observer<ApiResponseVO<List<AdConfigVO>>> {
        final Context context;
        final HttpListener listener;
        AdConfigObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<List<AdConfigVO>> apiResponseVO) {
            Log.i("Api getAdConfig",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
                return;
            }
            List<AdConfigVO> AdConfigList = apiResponseVO.getData();
            // Null means no list at all; an empty list is a valid answer and goes to onSuccess.
            if(AdConfigList == null){
                listener.onFail("未获取到应用广告配置信息");
                return;
            }
            listener.onSuccess(AdConfigList);
        }

        @Override
        public void onError(Throwable e) {
            Log.i("Api getAdConfig", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("Api getAdConfig", "完成请求");
        }
    }

    /**
     * Same checks as AdConfigObserver with the AppAdMultiConfigVO element type.
     */
    class AdMultiConfigObserver implements Observer<ApiResponseVO<List<AppAdMultiConfigVO>>> {
        final Context context;
        final HttpListener listener;
        AdMultiConfigObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<List<AppAdMultiConfigVO>> apiResponseVO) {
            Log.i("Api getAdMultiConfig",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
                return;
            }
            List<AppAdMultiConfigVO> AdConfigList = apiResponseVO.getData();
            if(AdConfigList == null){
                listener.onFail("未获取到应用广告配置信息");
                return;
            }
            listener.onSuccess(AdConfigList);
        }

        @Override
        public void onError(Throwable e) {
            Log.i("Api getAdMultiConfig", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("Api getAdMultiConfig", "完成请求");
        }
    }

    /**
     * After the usual checks, adds local data to the reply and persists it before the listener
     * sees it.
     */
    class UserInfoObserver implements Observer<ApiResponseVO<UserInfoVO>> {
        final Context context;
        final HttpListener listener;
        UserInfoObserver(Context context, final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<UserInfoVO> apiResponseVO) {
            Log.i("api:getUserInfo",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
                return;
            }

            UserInfoVO userInfo = apiResponseVO.getData();
            if(userInfo==null){
                listener.onFail("用户数据为空");
                return;
            }

            // The display version is a fixed Chinese label ending in "V" plus the installed
            // version name; a version name of 1.2.0 gives the label followed by 1.2.0.
            userInfo.setVersionCode("积木堆堆V"+(CommonUtil.getAppVersionName(context)));
            // Saved before onSuccess, so anything the listener reads from PreferenceService
            // already holds this user.
            PreferenceService.getInstance().saveUser(userInfo);
            listener.onSuccess(userInfo);
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:getUserInfo", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:getUserInfo", "完成请求");
        }
    }

    /**
     * Plain fetch with the two standard failure cases, a non-200 code and a null payload.
     */
    class UserAccountInfoObserver implements Observer<ApiResponseVO<UserAccountInfoVO>> {
        final Context context;
        final HttpListener listener;
        UserAccountInfoObserver(Context context, final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<UserAccountInfoVO> apiResponseVO) {
            Log.i("api:getUserAccountInfo",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
                return;
            }

            UserAccountInfoVO userAccountInfo = apiResponseVO.getData();
            if(userAccountInfo==null){
                listener.onFail("获取用户账户信息失败");
                return;
            }
            listener.onSuccess(userAccountInfo);
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:getUserAccountInfo", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:getUserAccountInfo", "完成请求");
        }
    }

    /**
     * Besides returning the settings, this observer sets a global flag that other code reads from
     * Config.
     */
    class GameSettingObserver implements Observer<ApiResponseVO<GameSettingVO>> {
        final Context context;
        final HttpListener listener;
        GameSettingObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<GameSettingVO> apiResponseVO) {
            Log.i("api:GameSettingVO",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
                return;
            }

            GameSettingVO gameSetting = apiResponseVO.getData();
            if(gameSetting==null){
                listener.onFail("获取游戏配置失败");
                return;
            }
            // "1".equals is null-safe: only the exact text "1" makes the flag true, while null,
            // "0" or " 1" all make it false; the flag is rewritten on every successful reply.
            Config.isForcePosition = "1".equals(gameSetting.getForcePosition());

            // The local app version name overwrites whatever the server sent in that field before
            // the object goes to the listener.
            gameSetting.setVersionName(CommonUtil.getAppVersionName(context));
            listener.onSuccess(gameSetting);
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:getGameSetting", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:getGameSetting", "完成请求");
        }
    }

    /**
     * Forwards the authorization reply; a null payload becomes a fixed failure message.
     */
    class HuifuOauthObserver implements Observer<ApiResponseVO<HuifuAuthResVO>> {
        final Context context;
        final HttpListener listener;
        HuifuOauthObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<HuifuAuthResVO> apiResponseVO) {
            Log.i("api:getHuifubafangOauth",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
                return;
            }

            HuifuAuthResVO huifuAuth = apiResponseVO.getData();
            if(huifuAuth==null){
                listener.onFail("获取汇付支付授权信息失败");
                return;
            }
            listener.onSuccess(huifuAuth);
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:getHuifubafangOauth", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:getHuifubafangOauth", "完成请求");
        }
    }

    /**
     * Forwards the String payload on code 200, null included, with no extra checks.
     */
    class ShareBindObserver implements Observer<ApiResponseVO<String>> {
        final Context context;
        final HttpListener listener;
        ShareBindObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<String> apiResponseVO) {
            Log.i("api:shareBindSuperiors",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
            }else {
                listener.onSuccess(apiResponseVO.getData());
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:shareBindSuperiors", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:shareBindSuperiors", "完成请求");
        }
    }

    /**
     * Splits success and failure with if/else rather than an early return; the result is the same
     * as the other null-checking observers.
     */
    class GameEarningsObserver implements Observer<ApiResponseVO<UserEarningVO>> {
        final Context context;
        final HttpListener listener;
        GameEarningsObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<UserEarningVO> apiResponseVO) {
            Log.i("api:getGameEarnings",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
                return;
            }

            UserEarningVO earnInfo = apiResponseVO.getData();
            if(earnInfo==null){
                listener.onFail("数据为空");
            }else {
                listener.onSuccess(earnInfo);
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:getGameEarnings", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:getGameEarnings", "完成请求");
        }
    }

    /**
     * Forwards the reward payload on 200 without a null check, so listeners must handle null data
     * themselves.
     */
    class AdTaskRewardObserver implements Observer<ApiResponseVO<ActivityRewardVO>> {
        final Context context;
        final HttpListener listener;
        AdTaskRewardObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<ActivityRewardVO> apiResponseVO) {
            Log.i("api:gotAdTaskReward",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
            }else {
                listener.onSuccess(apiResponseVO.getData());
            }
        }

        @Override
        public void onError(Throwable e) {
            // This error log is tagged "api:saveUserClearance", so failures of this call show
            // under that tag.
            Log.i("api:saveUserClearance", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:gotAdTaskReward", "完成请求");
        }
    }

    /**
     * Used for withdraw applications; a 200 reply without data is still reported as a failure.
     */
    class AddWithdrawApplyObserver implements Observer<ApiResponseVO<UserEarningVO>> {
        final Context context;
        final HttpListener listener;
        AddWithdrawApplyObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<UserEarningVO> apiResponseVO) {
            Log.i("api:addWithdrawApply",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);

            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
                return;
            }

            UserEarningVO earnInfo = apiResponseVO.getData();
            if(earnInfo==null){
                listener.onFail("提现申请失败");
            }else {
                listener.onSuccess(earnInfo);
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:addWithdrawApply", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:addWithdrawApply", "完成请求");
        }
    }

    /**
     * The return inside the if is redundant with the else; either way exactly one listener call is
     * made.
     */
    class ClearanceRewardObserver implements Observer<ApiResponseVO<ActivityRewardVO>> {
        final Context context;
        final HttpListener listener;
        ClearanceRewardObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<ActivityRewardVO> apiResponseVO) {
            Log.i("api:gotClearanceReward",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);

            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
                return;
            }else {
                listener.onSuccess(apiResponseVO.getData());
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:gotClearanceReward", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:gotClearanceReward", "完成请求");
        }
    }

    /**
     * Forwards GameAdTaskDataVO for curTaskData after the code and null checks.
     */
    class CurTaskDataObserver implements Observer<ApiResponseVO<GameAdTaskDataVO>> {
        final Context context;
        final HttpListener listener;
        CurTaskDataObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<GameAdTaskDataVO> apiResponseVO) {
            Log.i("api:curTaskData",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
                return;
            }

            GameAdTaskDataVO gameAdTaskData = apiResponseVO.getData();
            if(gameAdTaskData==null){
                listener.onFail("数据为空");
                return;
            }
            listener.onSuccess(gameAdTaskData);
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:curTaskData", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:curTaskData", "完成请求");
        }
    }

    /**
     * Raw generic type; the payload is cast to a raw List when passed on, so a non-list payload
     * throws ClassCastException inside onNext.
     */
    class UserTaskInfoObserver implements Observer<ApiResponseVO> {
        final Context context;
        final HttpListener listener;
        UserTaskInfoObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO apiResponseVO) {
            Log.i("api:getUserTaskInfo",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
            }else {
                // A null payload passes the cast, so onSuccess can receive null.
                listener.onSuccess((List)apiResponseVO.getData());
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:getUserTaskInfo", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:getUserTaskInfo", "完成请求");
        }
    }

    /**
     * Raw ApiResponseVO; the payload is cast to UserTaskDataVO on success, which also lets null
     * through.
     */
    class UserCurTaskDataObserver implements Observer<ApiResponseVO> {
        final Context context;
        final HttpListener listener;
        UserCurTaskDataObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO apiResponseVO) {
            Log.i("api:getUserCurTaskData",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
            }else {
                listener.onSuccess((UserTaskDataVO)apiResponseVO.getData());
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:getUserCurTaskData", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:getUserCurTaskData", "完成请求");
        }
    }

    /**
     * Same raw List handling as UserTaskInfoObserver, for the question list.
     */
    class UserQuestionObserver implements Observer<ApiResponseVO> {
        final Context context;
        final HttpListener listener;
        UserQuestionObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO apiResponseVO) {
            Log.i("api:listUserQuestion",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
            }else {
                listener.onSuccess((List)apiResponseVO.getData());
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:listUserQuestion", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:listUserQuestion", "完成请求");
        }
    }

    /**
     * Fails on a null page, unlike HbRecordObserver and YbRecordObserver, which forward null.
     */
    class MessageRecordObserver implements Observer<ApiResponseVO<PageResultVO<MessageVO>>> {
        final Context context;
        final HttpListener listener;
        MessageRecordObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<PageResultVO<MessageVO>> apiResponseVO) {
            Log.i("api:listMessageRecord",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
                return;
            }
            PageResultVO<MessageVO> pageInfo = apiResponseVO.getData();
            if(pageInfo==null){
                listener.onFail("获取消息列表失败");
                return;
            }
            listener.onSuccess(pageInfo);
        }

        @Override
        public void onError(Throwable e) {
            // The error and completion logs here use the tag "api:getUserAccountInfo".
            Log.i("api:getUserAccountInfo", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:getUserAccountInfo", "完成请求");
        }
    }

    /**
     * Forwards IdIdentifyResultVO on code 200 with no null check.
     */
    class IdIdentifyObserver implements Observer<ApiResponseVO<IdIdentifyResultVO>> {
        final Context context;
        final HttpListener listener;
        IdIdentifyObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<IdIdentifyResultVO> apiResponseVO) {
            Log.i("api:getIdIdentify",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
                return;
            }

            listener.onSuccess(apiResponseVO.getData());
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:getIdIdentify", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:getIdIdentify", "完成请求");
        }
    }

    /**
     * The listener gets onFail on a bad code or a transport error but is never told about success.
     */
    class SaveClearanceObserver implements Observer<ApiResponseVO> {
        final Context context;
        final HttpListener listener;
        SaveClearanceObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO apiResponseVO) {
            Log.i("api:saveUserClearance",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:saveUserClearance", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:saveUserClearance", "完成请求");
        }
    }

    /**
     * Handles the login reply and is the point where the session id and token enter shared state.
     */
    class UserLoginObserver implements Observer<ApiResponseVO<UserLoginResultVO>> {
        final Context context;
        final HttpListener listener;
        UserLoginObserver(Context context, final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<UserLoginResultVO> apiResponseVO) {
            // the response carries the login token, so only the code is logged
            Log.i("api:userLogin","code="+apiResponseVO.getCode());
            // A 400 here clears the stored token through dealBanResponse before the code check
            // fails the login.
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
                return;
            }
            UserLoginResultVO loginInfo = apiResponseVO.getData();
            // A 200 reply without data is a failed login; neither ModulePlayer nor preferences
            // change.
            if(loginInfo==null){
                listener.onFail("登录数据为空");
                return;
            }
            String token = loginInfo.getToken();
            // User id and token go into ModulePlayer before onSuccess, so code run from the
            // listener sees the new session.
            ModulePlayer.setUserId(loginInfo.getUserId());
            ModulePlayer.setToken(token);
            listener.onSuccess(loginInfo);
            // Persisting runs after onSuccess returns, so the stored copy is written only when the
            // listener's callback finishes without throwing.
            PreferenceService.getInstance().saveUserToken(token,loginInfo.getUserId());
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:userLogin", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:userLogin", "完成请求");
        }
    }

    /**
     * Keeps the login and ad check settings as global state and may replace app credentials held
     * in Config.
     */
    class LoginAdCheckObserver implements Observer<ApiResponseVO<LoginAdCheckSettingsVO>> {
        final Context context;
        final HttpListener listener;
        LoginAdCheckObserver(Context context, final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<LoginAdCheckSettingsVO> apiResponseVO) {
            // the response carries app keys and secrets, so only the code is logged
            Log.i("api:getLoginAdCheckData","code="+apiResponseVO.getCode());
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
                return;
            }
            LoginAdCheckSettingsVO loginAdCheck = apiResponseVO.getData();
            if(loginAdCheck==null){
                listener.onFail("获取登录配置失败");
                return;
            }
            // The whole settings object is stored before the credential checks, so MultiAdConfig
            // changes even when Config does not.
            MultiAdConfig.loginAdCheckSettingsVO = loginAdCheck;
            // Id and key are replaced only as a pair: if either is empty both keep their old
            // values, so an id from one reply is never mixed with a key from another.
            if(!CommonUtil.isStringEmpty(loginAdCheck.getTakuAppId()) && !CommonUtil.isStringEmpty(loginAdCheck.getTakuAppKey())){
                Config.TaKuAppId = loginAdCheck.getTakuAppId();
                Config.TaKuAppKey = loginAdCheck.getTakuAppKey();
            }

            // Same pair rule for Config.WechatAppId and Config.WechatAppSecret; the secret comes
            // from the wxAppKey field.
            if(!CommonUtil.isStringEmpty(loginAdCheck.getWxAppId()) && !CommonUtil.isStringEmpty(loginAdCheck.getWxAppKey())){
                Config.WechatAppId = loginAdCheck.getWxAppId();
                Config.WechatAppSecret = loginAdCheck.getWxAppKey();
            }

            // The listener runs after all global updates, so it sees the new Config values.
            listener.onSuccess(loginAdCheck);
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:getLoginAdCheckData", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:getLoginAdCheckData", "完成请求");
        }
    }

    /**
     * Forwards the page on 200 without a null check.
     */
    class HbRecordObserver implements Observer<ApiResponseVO<PageResultVO<AccountPageRecordVO>>> {
        final Context context;
        final HttpListener listener;
        HbRecordObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<PageResultVO<AccountPageRecordVO>> apiResponseVO) {
            Log.i("api:listHbRecord",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
            }else {
                listener.onSuccess(apiResponseVO.getData());
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:listHbRecord", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            // The completion log is tagged "api:listYbRecord", so completions of this call show
            // under that tag.
            Log.i("api:listYbRecord", "完成请求");
        }
    }

    /**
     * Forwards the sign-in reward on 200, null included.
     */
    class SaveSignObserver implements Observer<ApiResponseVO<ActivityRewardVO>> {
        final Context context;
        final HttpListener listener;
        SaveSignObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<ActivityRewardVO> apiResponseVO) {
            Log.i("api:saveUserSign",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
            }else {
                listener.onSuccess(apiResponseVO.getData());
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:saveUserSign", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:saveUserSign", "完成请求");
        }
    }

    /**
     * Fails on a null RewardVO even when the code is 200.
     */
    class HbRewardObserver implements Observer<ApiResponseVO<RewardVO>> {
        final Context context;
        final HttpListener listener;
        HbRewardObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<RewardVO> apiResponseVO) {
            Log.i("api:sendHbReward",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
                return;
            }

            RewardVO rewardVO = apiResponseVO.getData();
            if(rewardVO == null){
                listener.onFail("发送奖励失败");
            }else {
                listener.onSuccess(rewardVO);
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:sendHbReward", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:sendHbReward", "完成请求");
        }
    }

    /**
     * Same logic as HbRewardObserver with its own failure text for the double reward.
     */
    class DoubleHbRewardObserver implements Observer<ApiResponseVO<RewardVO>> {
        final Context context;
        final HttpListener listener;
        DoubleHbRewardObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<RewardVO> apiResponseVO) {
            Log.i("api:sendDoubleHbReward",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
                return;
            }

            RewardVO rewardVO = apiResponseVO.getData();
            if(rewardVO == null){
                listener.onFail("发送双倍奖励失败");
            }else {
                listener.onSuccess(rewardVO);
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:sendDoubleHbReward", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:sendDoubleHbReward", "完成请求");
        }
    }

    /**
     * Reward reply typed as UserEarningVO; a null payload fails with a fixed message.
     */
    class YbRewardObserver implements Observer<ApiResponseVO<UserEarningVO>> {
        final Context context;
        final HttpListener listener;
        YbRewardObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<UserEarningVO> apiResponseVO) {
            Log.i("api:sendYbReward",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
                return;
            }

            UserEarningVO rewardVO = apiResponseVO.getData();
            if(rewardVO == null){
                listener.onFail("发送元宝奖励失败");
            }else {
                listener.onSuccess(rewardVO);
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:sendYbReward", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:sendYbReward", "完成请求");
        }
    }

    /**
     * Same handling as HbRecordObserver for the other record list.
     */
    class YbRecordObserver implements Observer<ApiResponseVO<PageResultVO<AccountPageRecordVO>>> {
        final Context context;
        final HttpListener listener;
        YbRecordObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<PageResultVO<AccountPageRecordVO>> apiResponseVO) {
            Log.i("api:listYbRecord",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
            }else {
                listener.onSuccess(apiResponseVO.getData());
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:listYbRecord", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:listYbRecord", "完成请求");
        }
    }

    /**
     * Logs through LogUtils instead of android.util.Log, otherwise the same pass-through of a
     * UserAdTypeStatusVO payload.
     */
    class PreloadAdObserver implements Observer<ApiResponseVO<UserAdTypeStatusVO>> {
        final Context context;
        final HttpListener listener;
        PreloadAdObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }

        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO<UserAdTypeStatusVO> apiResponseVO) {
            LogUtils.info("api:preloadAd",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
            }else {
                listener.onSuccess(apiResponseVO.getData());
            }
        }

        @Override
        public void onError(Throwable e) {
            LogUtils.info("api:preloadAd", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            LogUtils.info("api:preloadAd", "完成请求");
        }
    }

    /**
     * Sends the placement id with the common fields; the reply comes back through
     * PreloadAdObserver.
     */
    public void preloadAd(Context ctx,String adPlacementId,final HttpListener httpListener){

        // Logged before the request, so every call leaves a log line even if the request fails.
        Log.i("api","preloadAd "+adPlacementId);
        PreloadAdParamVO requestParams = new PreloadAdParamVO();
        requestParams.setAdPlacementId(adPlacementId);
        requestParams = (PreloadAdParamVO)CommonUtil.genBaseParams(ctx,requestParams);
        apiService = ApiClient.getApiService();
        apiService.preloadAd(requestParams).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new PreloadAdObserver(ctx,httpListener));
    }

    /**
     * Like SaveClearanceObserver, reports only failures; a successful save calls nothing on the
     * listener.
     */
    class SaveUserAdInfoObserver implements Observer<ApiResponseVO> {
        final Context context;
        final HttpListener listener;
        SaveUserAdInfoObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }

        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO apiResponseVO) {
            Log.i("api:saveUserAdInfo",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:saveUserAdInfo", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:saveUserAdInfo", "完成请求");
        }
    }

    /**
     * Turns an ATAdInfo from the ad SDK into a UserAdInfoParamVO and sends it, ignoring the
     * outcome; a null adInfo is logged with the action type and nothing is sent.
     */
    public void saveUserAdInfo(final Context ctx, ATAdInfo adInfo, final String actionType){
        if(adInfo==null){
            Log.e("saveUserAdInfo","adInfo=null,"+actionType);
            return;
        }

        // Stays -1 when the format matches none of the five names, so unknown formats are still
        // reported, with type -1.
        int adType = -1;
        try {
            // The comparisons are exact and case-sensitive: "Native" maps to FEED, while "native"
            // or "NativeAd" leave -1. A null format throws here and lands in the catch below, so
            // nothing is sent.
            if(adInfo.getFormat().equals("Native"))
                adType = Enums.AdType.FEED.getCode();
            else if(adInfo.getFormat().equals("RewardedVideo"))
                adType = Enums.AdType.REWARD_VIDEO.getCode();
            else if(adInfo.getFormat().equals("Banner"))
                adType = Enums.AdType.BANNER.getCode();
            else if(adInfo.getFormat().equals("Interstitial"))
                adType = Enums.AdType.INTERSTITIAL.getCode();
            else if(adInfo.getFormat().equals("Splash"))
                adType = Enums.AdType.SPLASH.getCode();


            UserAdInfoParamVO adInfoVO = new UserAdInfoParamVO();

            adInfoVO.setActionType(actionType);
            // The platform type is always the TAKU enum's toString, whatever network served the
            // ad.
            adInfoVO.setPlatformType(Enums.AdPlatformType.TAKU.toString());
            adInfoVO.setPlacementId(adInfo.getPlacementId());
            adInfoVO.setAdType(adType);
            adInfoVO.setNetworkId(adInfo.getNetworkFirmId());
            adInfoVO.setNetworkAdType(adInfo.getAdSourceAdType());
            adInfoVO.setNetworkName(adInfo.getNetworkName());
            // The empty check reads getUid but the value sent is getUserId; with no uid the id is
            // -1, otherwise whatever user id ModulePlayer holds.
            adInfoVO.setUserId(CommonUtil.isStringEmpty(ModulePlayer.getUid())?Long.valueOf(-1L):ModulePlayer.getUserId());
            // The load id field is filled from getShowId.
            adInfoVO.setLoadId(adInfo.getShowId());

            // BigDecimal.valueOf builds the value from the number as it prints, so an eCPM of 0.1
            // becomes exactly 0.1 and not its binary expansion.
            adInfoVO.setEcpm(BigDecimal.valueOf(adInfo.getEcpm()));
            adInfoVO.setCurrency(adInfo.getCurrency());
            adInfoVO.setBidType(adInfo.getBidType());
            adInfoVO.setNetworkPlacementId(adInfo.getNetworkPlacementId());

            Log.e("saveUserAdInfo","actionType=="+actionType);
            Log.e("saveUserAdInfo",new Gson().toJson(adInfoVO));

            // EmptyHttpListener swallows both outcomes, so this send gives no feedback; only logs
            // show failures.
            saveUserAdInfo(ctx,adInfoVO,new EmptyHttpListener());
        }catch (Exception e){
            // Any exception in the mapping or send is caught here, so reporting an ad never breaks
            // the caller's ad flow.
            Log.e("api:saveUserAdInfo",e.getMessage());
        }

    }

    /**
     * Also callable with a prepared parameter object and a real listener; success still produces
     * no callback because of SaveUserAdInfoObserver.
     */
    public void saveUserAdInfo(Context ctx, UserAdInfoParamVO adInfoVO, final HttpListener httpListener){
        adInfoVO = (UserAdInfoParamVO)CommonUtil.genBaseParams(ctx,adInfoVO);
        apiService = ApiClient.getApiService();
        apiService.saveUserAdInfo(adInfoVO).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SaveUserAdInfoObserver(ctx,httpListener));
    }

    /**
     * Listener that does nothing, for calls whose result nobody needs.
     */
    class EmptyHttpListener implements HttpListener{
        @Override
        public <T> void onSuccess(T data) {

        }

        @Override
        public void onFail(String msg) {

        }
    }

    /**
     * Handles a phone app save reply and reports failures only.
     */
    class SavePhoneAppObserver implements Observer<ApiResponseVO> {
        final Context context;
        final HttpListener listener;
        SavePhoneAppObserver(Context context,final HttpListener httpListener){
            this.context = context;
            this.listener = httpListener;
        }

        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(ApiResponseVO apiResponseVO) {
            Log.i("api:saveUserPhoneApp",new Gson().toJson(apiResponseVO));
            dealBanResponse(apiResponseVO,context);
            if(apiResponseVO.getCode()!=200){
                listener.onFail(apiResponseVO.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.i("api:saveUserPhoneApp", "服务器错误",e);
            listener.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i("api:saveUserPhoneApp", "完成请求");
        }
    }

    // the parameters are prepared but no request is sent
    public void saveUserPhoneApp(final Context ctx, final UserPhoneAppParamVO phoneAppVO, final HttpListener httpListener){
        // The return value of genBaseParams is dropped, so the object passed in gets the common
        // fields only if genBaseParams fills it in place.
        CommonUtil.genBaseParams(ctx,phoneAppVO);
        apiService = ApiClient.getApiService();
    }

    /**
     * Builds the login request from the profile held in ModulePlayer, so that profile must be
     * filled before this is called.
     */
    public void userLogin(Context context, final HttpListener httpListener){
        UserLoginVO requestParams = new UserLoginVO();
        requestParams.setNickname(ModulePlayer.getNickName());
        // The uid from ModulePlayer is sent as the WeChat open id field.
        requestParams.setWxOpenId(ModulePlayer.getUid());
        // Concatenation with "" turns the sex value into text, e.g. 1 becomes "1".
        requestParams.setGender(ModulePlayer.getSex()+"");
        requestParams.setAvatar(ModulePlayer.getAvatar());
        // The parent share code is sent as is, null included, unlike shareBindSuperiors, which
        // skips a missing code.
        requestParams.setParentShareCode(ModulePlayer.getParentShareCode());
        requestParams = (UserLoginVO)CommonUtil.genBaseParams(context,requestParams);
        apiService = ApiClient.getApiService();
        apiService.userLogin(requestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new UserLoginObserver(context,httpListener));
    }

    /**
     * Shows the risk-control dialog with the server's message; it is posted from dealBanResponse
     * on a 400 reply.
     */
    class RiskAlertRunnable implements  Runnable{
        final Context context;
        final ApiResponseVO apiResponseVO;
        RiskAlertRunnable(Context context,ApiResponseVO apiResponseVO){
            this.context = context;
            this.apiResponseVO = apiResponseVO;
        }
        @Override
        public void run() {
            // The dialog is titled "risk control" and shows the server's message text; confirming
            // runs RiskAlertCallback.onConfirm.
            new CommonAlert(context, "风险控制", apiResponseVO.getMessage(), new RiskAlertCallback(), false).show();
        }

        /**
         * Cancel leaves the app running; only confirm ends it.
         */
        class RiskAlertCallback implements CommonAlert.CommonAlertCallBack{
            @Override
            public void onCancel() {

            }
            @Override
            public void onConfirm() {
                // Ends the whole process with status 0, after the stored token has already been
                // cleared by dealBanResponse.
                System.exit(0);
            }
        }
    }

    /**
     * Runs on most replies before the code check: 400 ends the session and shows the alert, 401 is
     * only logged, and every other code falls through. The context must be an Activity, because
     * the 400 branch casts it.
     */
    public void dealBanResponse(ApiResponseVO apiResponseVO, Context context){

        // 400: clear the stored login and show the risk-control alert, whose confirm exits the app
        if (apiResponseVO.getCode() == 400){
            // Saving a null token and user id wipes the stored login, so a later start does not
            // reuse the banned session.
            PreferenceService.getInstance().saveUserToken(null,null);
            ((Activity) context).runOnUiThread(new RiskAlertRunnable(context,apiResponseVO));
            return;
        }

        // A 401 neither clears the token nor shows the dialog; the observer's own code check then
        // sends the message to onFail.
        if(apiResponseVO.getCode() == 401){
            LogUtils.error("请求响应错误401，="+apiResponseVO.getMessage());
        }
    }

}
