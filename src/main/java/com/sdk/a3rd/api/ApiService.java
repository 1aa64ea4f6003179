/*
 * Declares the Retrofit endpoints the client calls. Each is a JSON POST whose single argument is
 * serialized as the request body and whose reply is parsed into an ApiResponseVO wrapper around a
 * typed payload. Retrofit builds the implementation from this interface at runtime. Every method
 * returns an RxJava Observable, so no request is sent until something subscribes, and each new
 * subscription sends the request again. The earlier methods name absolute URLs on two hosts, which
 * Retrofit uses unchanged. The later ones use relative paths resolved against the base URL the
 * Retrofit instance was built with.
 */
package com.sdk.a3rd.api;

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
import com.sdk.a3rd.api.vo.results.GameQuestionsAnswerVO;
import com.sdk.a3rd.api.vo.results.GameSettingVO;
import com.sdk.a3rd.api.vo.results.HuifuAuthResVO;
import com.sdk.a3rd.api.vo.results.IdIdentifyResultVO;
import com.sdk.a3rd.api.vo.results.LoginAdCheckSettingsVO;
import com.sdk.a3rd.api.vo.results.MessageVO;
import com.sdk.a3rd.api.vo.results.PageResultVO;
import com.sdk.a3rd.api.vo.results.RewardVO;
import com.sdk.a3rd.api.vo.results.ShareInfoVO;
import com.sdk.a3rd.api.vo.results.TaskVO;
import com.sdk.a3rd.api.vo.results.UserAccountInfoVO;
import com.sdk.a3rd.api.vo.results.UserAdTypeStatusVO;
import com.sdk.a3rd.api.vo.results.UserEarningVO;
import com.sdk.a3rd.api.vo.results.UserInfoVO;
import com.sdk.a3rd.api.vo.results.UserLoginResultVO;
import com.sdk.a3rd.api.vo.results.UserTaskDataVO;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * The Content-Type header is declared per method rather than once for the client, so a new
     * endpoint must repeat this annotation to send the same header.
     */
    @Headers({"Content-Type:application/json"})
    @POST("https://app-api.example/api/v2/mm-app-manager/getIdIdentify")
    Observable<ApiResponseVO<IdIdentifyResultVO>> getIdIdentify(@Body IdIdentifyParamVO param);

    /**
     * BaseParamVO is the shared body type for every endpoint in this interface that needs no
     * parameters of its own.
     */
    @Headers({"Content-Type:application/json"})
    @POST("https://app-api.example/api/v2/mm-app-manager/latest")
    Observable<ApiResponseVO<AppVersionVO>> getAppVersion(@Body BaseParamVO param);

    /**
     * The payload type is a List, so the wrapper's data deserializes straight into a list of
     * configs without a container object.
     */
    @Headers({"Content-Type:application/json"})
    @POST("https://app-api.example/api/v2/mm-app-manager/getAdMultiConfig")
    Observable<ApiResponseVO<List<AppAdMultiConfigVO>>> getAdMultiConfig(@Body BaseParamVO param);

    @Headers({"Content-Type:application/json"})
    @POST("https://app-api.example/api/v2/mm-app-manager/getLoginAdCheckData")
    Observable<ApiResponseVO<LoginAdCheckSettingsVO>> getLoginAdCheckData(@Body BaseParamVO param);

    @Headers({"Content-Type:application/json"})
    @POST("https://app-api.example/api/v2/mm-app-manager/getUserInfo")
    Observable<ApiResponseVO<UserInfoVO>> getUserInfo(@Body BaseParamVO param);

    /**
     * Login uses its own UserLoginVO body instead of BaseParamVO and returns a UserLoginResultVO.
     */
    @Headers({"Content-Type:application/json"})
    @POST("https://app-api.example/api/v2/mm-app-manager/createUserLogin")
    Observable<ApiResponseVO<UserLoginResultVO>> userLogin(@Body UserLoginVO param);

    @Headers({"Content-Type:application/json"})
    @POST("https://app-api.example/api/v2/mm-app-manager/getUserCurTaskData")
    Observable<ApiResponseVO<UserTaskDataVO>> getUserCurTaskData(@Body BaseParamVO param);

    @Headers({"Content-Type:application/json"})
    @POST("https://app-api.example/api/v2/mm-app-manager/sendYbReward")
    Observable<ApiResponseVO<UserEarningVO>> sendYbReward(@Body YbRewardParamVO param);

    /**
     * ApiResponseVO has no type argument here, so no payload class is bound to the response.
     * Callers can rely only on the wrapper's own fields, and the same holds for saveUserClearance
     * and bindAliLoginId.
     */
    @Headers({"Content-Type:application/json"})
    @POST("https://app-api.example/api/v2/mm-app-manager/saveUserAdInfo")
    Observable<ApiResponseVO> saveUserAdInfo(@Body UserAdInfoParamVO param);

    /**
     * The reply is a UserAdTypeStatusVO rather than an empty wrapper, so callers get a status back
     * for the ad they asked to preload.
     */
    @Headers({"Content-Type:application/json"})
    @POST("https://app-api.example/api/v2/mm-app-manager/preloadAd")
    Observable<ApiResponseVO<UserAdTypeStatusVO>> preloadAd(@Body PreloadAdParamVO param);




    /**
     * Methods from here to sendDoubleHbReward target the second absolute host, again bypassing the
     * Retrofit base URL.
     */
    @Headers({"Content-Type:application/json"})
    @POST("https://game-api.example/game/sign/saveUserSign")
    Observable<ApiResponseVO<ActivityRewardVO>> saveUserSign(@Body SignParamVO param);

    /**
     * saveUserClearance and gotClearanceReward share ClearanceParamVO as their body. The first
     * returns no typed payload, while the reward call returns an ActivityRewardVO.
     */
    @Headers({"Content-Type:application/json"})
    @POST("https://game-api.example/game/userclearance/saveUserClearance")
    Observable<ApiResponseVO> saveUserClearance(@Body ClearanceParamVO param);

    @Headers({"Content-Type:application/json"})
    @POST("https://game-api.example/game/userclearance/gotClearanceReward")
    Observable<ApiResponseVO<ActivityRewardVO>> gotClearanceReward(@Body ClearanceParamVO param);

    /**
     * The ad task reward comes back as the same ActivityRewardVO type as the sign and clearance
     * rewards, so one handler type can process all three.
     */
    @Headers({"Content-Type:application/json"})
    @POST("https://game-api.example/game/adtaskrewardrecord/gotAdTaskReward")
    Observable<ApiResponseVO<ActivityRewardVO>> gotAdTaskReward(@Body AdTaskParamVO param);



    @Headers({"Content-Type:application/json"})
    @POST("https://game-api.example/game/withdrawDetail/getHuifubafangOauth")
    Observable<ApiResponseVO<HuifuAuthResVO>> getHuifubafangOauth(@Body BaseParamVO param);

    @Headers({"Content-Type:application/json"})
    @POST("https://game-api.example/game/user/getUserAccountInfo")
    Observable<ApiResponseVO<UserAccountInfoVO>> getUserAccountInfo(@Body BaseParamVO param);

    /**
     * The withdrawal reply is a UserEarningVO, the same type that sendYbReward and getGameEarnings
     * return.
     */
    @Headers({"Content-Type:application/json"})
    @POST("https://game-api.example/game/withdrawDetail/addWithdrawApply")
    Observable<ApiResponseVO<UserEarningVO>> addWithdrawApply(@Body WithdrawParamVO param);

    @Headers({"Content-Type:application/json"})
    @POST("https://game-api.example/game/withdrawDetail/bindAliLoginId")
    Observable<ApiResponseVO> bindAliLoginId(@Body BindAliLoginIdParamVO param);

    /**
     * Returns a list of TaskVO, unlike curTaskData and getUserCurTaskData, which each return a
     * single data object.
     */
    @Headers({"Content-Type:application/json"})
    @POST("https://game-api.example/game/user/getUserTaskInfo")
    Observable<ApiResponseVO<List<TaskVO>>> getUserTaskInfo(@Body BaseParamVO param);




    @Headers({"Content-Type:application/json"})
    @POST("https://game-api.example/game/adconfig/getAdConfig")
    Observable<ApiResponseVO<List<AdConfigVO>>> getAdConfig(@Body BaseParamVO param);

    @Headers({"Content-Type:application/json"})
    @POST("https://game-api.example/game/userearnings/getGameEarnings")
    Observable<ApiResponseVO<UserEarningVO>> getGameEarnings(@Body BaseParamVO param);


    @Headers({"Content-Type:application/json"})
    @POST("https://game-api.example/game/gamesetting/getGameSetting")
    Observable<ApiResponseVO<GameSettingVO>> getGameSetting(@Body BaseParamVO param);


    @Headers({"Content-Type:application/json"})
    @POST("https://game-api.example/game/questionsanswer/listUserQuestion")
    Observable<ApiResponseVO<List<GameQuestionsAnswerVO>>> listUserQuestion(@Body BaseParamVO param);

    @Headers({"Content-Type:application/json"})
    @POST("https://game-api.example/game/task/curTaskData")
    Observable<ApiResponseVO<GameAdTaskDataVO>> curTaskData(@Body CurTaskDataParamVO param);

    /**
     * sendHbReward and sendDoubleHbReward both return RewardVO but take different body types,
     * HbRewardParamVO and DoubleHbRewardParamVO.
     */
    @Headers({"Content-Type:application/json"})
    @POST("https://game-api.example/game/hbrecord/sendHbReward")
    Observable<ApiResponseVO<RewardVO>> sendHbReward(@Body HbRewardParamVO param);

    @Headers({"Content-Type:application/json"})
    @POST("https://game-api.example/game/hbrecord/sendDoubleHbReward")
    Observable<ApiResponseVO<RewardVO>> sendDoubleHbReward(@Body DoubleHbRewardParamVO param);

    /**
     * The leading slash makes Retrofit resolve this path against the host root of the base URL.
     * Any path segment configured on the base URL is dropped for this call only.
     */
    @Headers({"Content-Type:application/json"})
    @POST("/dev/message/listUserMessage")
    Observable<ApiResponseVO<PageResultVO<MessageVO>>> listUserMessage(@Body PageParamVO param);

    /**
     * With no leading slash, this path is appended to the base URL's path. Retrofit refuses to
     * build with a base URL whose path lacks a trailing slash.
     */
    @Headers({"Content-Type:application/json"})
    @POST("auth/third/getShareInfo")
    Observable<ApiResponseVO<ShareInfoVO>> getShareInfo(@Body BaseParamVO param);

    /**
     * This payload is a plain String rather than a VO.
     */
    @Headers({"Content-Type:application/json"})
    @POST("auth/third/shareBindSuperiors")
    Observable<ApiResponseVO<String>> shareBindSuperiors(@Body ShareSuperiorParamVO param);

    /**
     * The four listing methods share PageParamVO as the request and PageResultVO of
     * AccountPageRecordVO as the reply, so one paging adapter can serve all of them.
     */
    @Headers({"Content-Type:application/json"})
    @POST("game/withdrawDetail/listWithdrawDetail")
    Observable<ApiResponseVO<PageResultVO<AccountPageRecordVO>>> listWithdrawDetail(@Body PageParamVO requestParam);

    @Headers({"Content-Type:application/json"})
    @POST("game/userRecords/listYbRecord")
    Observable<ApiResponseVO<PageResultVO<AccountPageRecordVO>>> listYbRecord(@Body PageParamVO requestParam);

    @Headers({"Content-Type:application/json"})
    @POST("game/shareinfo/listMemberDetail")
    Observable<ApiResponseVO<PageResultVO<AccountPageRecordVO>>> listMemberDetail(@Body PageParamVO requestParam);

    @Headers({"Content-Type:application/json"})
    @POST("game/hbrecord/listHbRecord")
    Observable<ApiResponseVO<PageResultVO<AccountPageRecordVO>>> listHbRecord(@Body PageParamVO requestParam);

}
