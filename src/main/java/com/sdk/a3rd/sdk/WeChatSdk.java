/*
 * Wraps the WeChat open SDK in one shared instance: initWeChat must run first to create and
 * register the IWXAPI that every other public method uses through api. Login and mini-program
 * launch each store a callback in a field and then send a request, and the getters expose those
 * callbacks and the api to other code. Sharing picks one of three request builders by a string
 * code. The image variants decode a Base64 data-URL QR code from ModulePlayer into a Bitmap before
 * sending it.
 */
package com.sdk.a3rd.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.sdk.a3rd.api.listener.HttpListener;
import com.sdk.a3rd.api.vo.results.HuifuAuthResVO;
import com.sdk.a3rd.config.Config;
import com.sdk.a3rd.module.ModulePlayer;
import com.sdk.a3rd.proxy.WeChatLoginProxy;
import com.sdk.a3rd.util.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信SDK
 */
public class WeChatSdk {

    /**
     * Created on the first getInstance call and kept for later calls.
     */
    private static WeChatSdk _instance;

    /**
     * Null until loginWeChat runs; each login replaces it.
     */
    private WeChatLoginProxy _weChatLoginProxy = null;
    private Context _context = null;

    //跳转小程序授权回调
    private HttpListener httpListener;
    //微信api
    private IWXAPI api;

    /**
     * 创建交易id
     *
     * @param type 交易类型前缀
     * @return 交易id
     */
    private String buildTransaction(final String type) {
        // Appends the current milliseconds to the prefix, so "img" at time 12345 gives "img12345";
        // a null prefix yields just the digits.
        return type == null ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    /**
     * 获取单例
     *
     * @return 单例
     */
    public static WeChatSdk getInstance() {
        // Creation is lazy; initWeChat must still be called separately before any method that
        // touches api.
        if (_instance == null) {
            _instance = new WeChatSdk();
        }

        return _instance;
    }

    /**
     * 分享二维码到朋友圈
     */
    private void shareImageToTimeline() {
        // Expected as "header,payload"; only the part after the first comma is Base64-decoded, so
        // a string without a comma throws ArrayIndexOutOfBoundsException.
        String imgurl = ModulePlayer.getShareQrCode();

        //Base64解码
        byte[] decodedString = Base64.decode(imgurl.split(",")[1], Base64.DEFAULT);

        //Base64转Bitmap
        BitmapFactory.Options op = new BitmapFactory.Options();
        // The first decode only reads the dimensions into op and returns no bitmap; the second,
        // with the flag cleared, decodes the pixels at full size, since no sample size is set.
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length, op);
        op.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length, op);
        //初始化WXImageObject和WXMediaMessage对象
        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.description = "分享";
        bitmap.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The "img" prefix plus a timestamp labels this request.
        req.transaction = buildTransaction("img");
        req.message = msg;
       //   请求分享到朋友圈
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * 分享二维码图片
     */
    private void shareSessionImg() {
        String imgurl = ModulePlayer.getShareQrCode();
        //Base64解码
        byte[] decodedString = Base64.decode(imgurl.split(",")[1], Base64.DEFAULT);
        //转Bitmap
        BitmapFactory.Options op = new BitmapFactory.Options();
        // Same two-pass decode as the timeline share.
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length, op);
        op.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length, op);
        // Delegates to the public overload, which sends the image to a friend chat.
        shareSessionImg(bitmap);
    }
    /**
     * 分享图片给好友
     * @param thumb 要分享的图片
     */
    public void shareSessionImg(Bitmap thumb) {
        WXImageObject imgObj = new WXImageObject(thumb);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 100, 100, true);
        // The passed bitmap is recycled here, so callers must not use it after this call.
        thumb.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        //   请求分享到好友
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 分享链接地址
     */
    private void shareSessionUrl() {
        WXTextObject textObj = new WXTextObject();
        // The link is sent as plain text, not as a web-page object.
        textObj.text = ModulePlayer.getShareUrl();

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = "分享链接";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        //   请求分享到好友
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }



    /**
     * 获取微信api
     *
     * @return 微信api
     */
    public IWXAPI getApi() {
        return api;
    }

    /**
     * 获取httpListener
     *
     * @return 跳转小程序授权回调
     */
    public HttpListener getHttpListener() {
        return httpListener;
    }

    /**
     * @return 微信登录回调
     */
    public WeChatLoginProxy getWeChatLoginProxy() {
        return _weChatLoginProxy;
    }

    public void initWeChat(Context context) {
        _context = context;
        // The true argument asks the SDK to check the app signature; until this line runs, api is
        // null and every other method that uses it throws.
        api = WXAPIFactory.createWXAPI(_context, Config.WechatAppId, true);
        // Logs "true" if creation returned null.
        Log.i("WeChatSdk initWeChat", (api == null) + "");
        api.registerApp(Config.WechatAppId);
    }
    /**
     * 登录微信，结果通过 weChatLoginProxy 回调
     *
     * @param weChatLoginProxy 微信登录回调
     */
    public void loginWeChat(WeChatLoginProxy weChatLoginProxy) {
        // Stored before the install check, so getWeChatLoginProxy returns it even when login fails
        // at once.
        _weChatLoginProxy = weChatLoginProxy;

        Log.i("WeChatSdk loginWeChat", (api == null) + "");
        // Without WeChat installed, the user sees a toast, the proxy's fail callback fires, and no
        // request is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtil.toast(_context, "您尚未安装微信应用");
            weChatLoginProxy.weChatLoginFail("您尚未安装微信应用");
            return;
        }

        Log.i("weixin", "wxlogin");
        SendAuth.Req req = new SendAuth.Req();
        // The userinfo scope requests profile access; WeChat returns the state string with its
        // response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
        Log.i("weixin", "wxlogin");
    }
    /**
     * 发送到微信
     *
     * @param shareType 分享类型："1"好友图片，"2"朋友圈图片，"3"链接
     */
    public void shareWeChat(String shareType) {
        // Unlike login, no callback fires here; the user only sees a toast.
        if (!api.isWXAppInstalled()) {
            ToastUtil.toast(_context, "您尚未安装微信应用");
            return;
        }
        // 分享二维码图片
        if ("1".equals(shareType)) {
            shareSessionImg();
        } else if ("2".equals(shareType)) {
            shareImageToTimeline();
        } else if ("3".equals(shareType)) {
            //分享链接
            shareSessionUrl();
        }
        // A shareType other than "1", "2" or "3" sends nothing but still reaches this log.
        Log.e("shareWeChat", ModulePlayer.getShareQrCode());
    }

    /**
     * 跳转小程序
     */
    public void launchMiniProgramAuth(HuifuAuthResVO huifuAuthResVO, HttpListener httpListener) {
        // Kept so getHttpListener can return it later.
        this.httpListener = httpListener;
        // The path gets a "?" before the query, so path "pages/a" with query "x=1" gives
        // "pages/a?x=1"; type 0 targets the release version.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // 填小程序原始id
        req.userName = huifuAuthResVO.getGhId();
        //拼接路径与参数
        req.path = huifuAuthResVO.getPath() + "?" + huifuAuthResVO.getQuery();
        //正式版:0，测试版:1，体验版:2
        req.miniprogramType = 0;
        api.sendReq(req);
    }
}
