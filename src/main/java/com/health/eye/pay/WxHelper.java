/*
 * Static helpers for the WeChat SDK: initWX creates an IWXAPI for APP_ID and registers the app,
 * and sendLoginRequest sends an authorization request through an API created that way.
 */
package com.health.eye.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxHelper {
    // todo if you want login , you should set APP_ID !

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * 初始化微信API（此处配置需替换为公司资质对应的信息）
     * @return IWXAPI微信API实例
     */
    public static IWXAPI initWX(Context mContext){
        // A null context yields null, so callers must check the result before passing it to
        // sendLoginRequest.
        if (mContext != null) {
            IWXAPI mApi = WXAPIFactory.createWXAPI(mContext, APP_ID, true);
            // 注册应用到微信
            mApi.registerApp(APP_ID);
            return mApi;
        }
        return null;
    }

    /**
     * 发起微信授权登录请求
     * 用于获取用户基本信息（如昵称、头像），用户需在微信客户端确认授权
     */
    public static void sendLoginRequest(IWXAPI mApi) {
        SendAuth.Req req = new SendAuth.Req();
        // 授权范围：获取用户信息
        req.scope = "snsapi_userinfo";
        // 状态码：可自定义，用于标识本次授权请求
        req.state = "wechat_sdk_eye_login";
        // 发送授权登录请求
        mApi.sendReq(req);
    }
}
