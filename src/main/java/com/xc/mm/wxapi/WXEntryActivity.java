/*
 * Handles the callbacks the WeChat open SDK sends back to the app after a login, share or
 * mini-program launch. Both a new launch and a reused instance pass their intent to the SDK, which
 * calls onReq or onResp on this activity. onResp picks a branch by response type and either
 * reports the result through listeners held by WeChatSdk or, on a successful login, starts a
 * background thread. That thread exchanges the login code for a token, loads the user's profile
 * into ModulePlayer and then reports success or failure.
 */
package com.xc.mm.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.sdk.a3rd.config.Config;
import com.sdk.a3rd.module.ModulePlayer;
import com.sdk.a3rd.sdk.WeChatSdk;
import com.sdk.a3rd.util.HttpUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    /**
     * 请求访问微信的token
     *
     * @param code
     */
    public void requestAuthToken(String code) {
        // The token exchange makes blocking network calls, which Android does not allow on the
        // main thread. The activity stays open until the runnable finishes it.
        new Thread(new WeChatAuthRunnable(code)).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the incoming intent and calls back onReq or onResp on this activity.
        WeChatSdk.getInstance().getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isTaskRoot();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent return the new one, so the fresh response is
        // handled rather than the one that first launched the activity.
        setIntent(intent);
        WeChatSdk.getInstance().getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onReq(BaseReq req) {
        Log.i("WXEntryActivity", "onReq:" + req.getType());
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i("BaseResp",new Gson().toJson(resp));
        // Responses of type 19 are treated as mini-program launch results. An is_auth value of 1
        // in the extMsg JSON forwards the raw JSON to the HTTP listener, and any other value
        // reports failure.
        if (resp.getType()==19){
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extra = launchMiniProResp.extMsg;

            try {
                int is_auth= new JSONObject(extra).getInt("is_auth");
                Log.i("BaseResp",extra);
                Log.i("BaseResp",is_auth+"");
                if (is_auth ==1){
                    WeChatSdk.getInstance().getHttpListener().onSuccess(extra);
                }else {
                    WeChatSdk.getInstance().getHttpListener().onFail("汇付八方授权失败");
                }

            } catch (JSONException | NullPointerException e) {   // 未带回extMsg（如用户返回）时也是授权失败
                Log.e("launchMiniProResp", "授权失败", e);
                WeChatSdk.getInstance().getHttpListener().onFail("授权失败");
            }
            // Returning here stops a mini-program result from reaching the share and login
            // branches below.
            finish();
            return;
        }
        // Share responses are matched by class name. Every error code, success included, only
        // closes the activity, so no listener hears about a share.
        if ("com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp".equals(resp.getClass().getCanonicalName())) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    finish();
                    return;
                case BaseResp.ErrCode.ERR_USER_CANCEL: // 发送取消
                // 拉取拒绝
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    finish();
                    return;
                default:
                    finish();
                    return;
            }
        }

        // Any response left at this point is taken to be a login result and cast to SendAuth.Resp.
        // A failure sends its numeric error code as a string, for example "-2".
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            final String code = authResp.code;
            Log.e("wxCocos", "code =  " + code);
            requestAuthToken(code);
        } else {
            WeChatSdk.getInstance().getWeChatLoginProxy().weChatLoginFail(resp.errCode+"");
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Turns a login code into an access token and openid, then fetches the user's profile with
     * them.
     */
    class WeChatAuthRunnable implements Runnable {

        final String code;

        WeChatAuthRunnable(final String code) {
            this.code = code;
        }

        @Override
        public void run() {
            try {
                // The parameters travel in the query string, so the POST body is empty.
                String tokenResponse = HttpUtil.doPost("https://api.weixin.qq.com/sns/oauth2/access_token?appid="
                        + Config.WechatAppId + "&secret=" + Config.WechatAppSecret + "&code=" + this.code + "&grant_type=authorization_code", "");
                // the response carries the access token, so it is not logged
                Log.e("HttpApi", "wxCocos =  access token response received");
                JSONObject tokenJson = new JSONObject(tokenResponse);
                // A missing key makes get throw JSONException. A value of another type makes the
                // cast throw ClassCastException, which the Throwable branch catches.
                String openId = (String) tokenJson.get("openid");
                String access_token = (String) tokenJson.get("access_token");

                String data = HttpUtil.doGet("https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openId);

                Log.e("HttpApi", "data =  " + data);
                JSONObject personal = new JSONObject(data);
                String uid = (String) personal.get("openid");
                String nick = (String) personal.get("nickname");

                Integer sex = (Integer) personal.get("sex");
                if (sex == null) {
                    sex = 0;
                }
                // The player fields are filled before success is reported, so the login proxy can
                // read them right away.
                ModulePlayer.setUid(uid);
                ModulePlayer.setNickName(nick);

                String headImg = (String) personal.get("headimgurl");

                ModulePlayer.setSex(sex);
                ModulePlayer.setAvatar(headImg);

                WeChatSdk.getInstance().getWeChatLoginProxy().weChatLoginSuccess("true");

            } catch (JSONException e) {
                Log.e("WXEntryActivity", e.getMessage());
                WeChatSdk.getInstance().getWeChatLoginProxy().weChatLoginFail(e.getMessage());
            } catch (Throwable throwable) {
                WeChatSdk.getInstance().getWeChatLoginProxy().weChatLoginFail(throwable.getMessage());
            } finally {
                // Runs after success and after every caught failure, so the activity never stays
                // open once the exchange ends.
                WXEntryActivity.this.finish();
            }
        }
    }
}
