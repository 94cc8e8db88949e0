/*
 * Carries out WeChat payments for PaymentManager: pay sends a PayReq to the WeChat client, and
 * handleResult later turns the returned BaseResp into a call on the stored PayCallback. The
 * callback saved by pay is the state shared by the two calls, so handleResult reports to whichever
 * callback the latest accepted pay stored.
 */
package com.health.eye.pay.tencent;

import android.content.Context;
import android.content.Intent;

import com.health.eye.pay.PayCallback;
import com.health.eye.pay.PayParams;
import com.health.eye.pay.PaymentStrategy;
import com.health.eye.pay.WxHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxPaymentStrategy implements PaymentStrategy {
    /** 全局上下文 */
    private final Context context;

    // 微信API实例
    private IWXAPI mApi; // IWXAPI是第三方APP和微信通信的openapi接口

    /** 支付回调 */
    private PayCallback callback;

    public IWXAPI getMApi() {
        return mApi;
    }

    /**
     * 构造方法：注入上下文
     * @param context 全局上下文（支持ApplicationContext/Activity上下文）
     */
    public WxPaymentStrategy(Context context) {
        this.context = context;

        // This instance is registered under WxHelper.APP_ID, while pay sends through a separate
        // instance created with the AppID from WxPayParams.
        mApi = WXAPIFactory.createWXAPI(context, WxHelper.APP_ID, true);
        // 注册应用到微信
        mApi.registerApp(WxHelper.APP_ID);
    }

    @Override
    public void pay(PayParams params, PayCallback callback) {
        if (!(params instanceof WxPayParams)) {
            callback.onFailure("参数错误：请使用WxPayParams");
            return;
        }
        // Stored only after the parameter type check, so a rejected call does not replace the
        // callback of an earlier payment.
        this.callback = callback;
        WxPayParams wxParams = (WxPayParams) params;

        // 校验微信客户端是否安装
        IWXAPI api = WXAPIFactory.createWXAPI(context, wxParams.getAppId());
        // When the client is missing, the failure is reported at once and no request is sent.
        if (!api.isWXAppInstalled()) {
            callback.onFailure("未安装微信客户端");
            return;
        }

        // 构建微信支付请求参数
        PayReq req = new PayReq();
        req.appId = wxParams.getAppId(); // 微信AppID
        req.partnerId = wxParams.getPartnerId(); // 商户号
        req.prepayId = wxParams.getPrepayId(); // 后台生成的微信预支付ID
        req.packageValue = wxParams.getPackageValue(); // 扩展字段
        req.nonceStr = wxParams.getNonceStr(); // 后台生成的随机字符串
        req.timeStamp = wxParams.getTimeStamp(); // 时间戳（后台生成）
        req.sign = wxParams.getSign(); // 后台生成的签名

        // 发起微信支付请求
        api.sendReq(req);
    }

    @Override
    public boolean handleResult(Intent data) {
        if (data == null) {
            return false;
        }
        // The response is read from the "resp" extra; if it is absent or is not a payment command,
        // false is returned to report that nothing was handled.
        BaseResp resp = (BaseResp) data.getParcelableExtra("resp");
        if (resp != null && resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK: // 支付成功
                    if (callback != null) callback.onSuccess();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL: // 取消支付
                    if (callback != null) callback.onCancel();
                    break;
                default: // 其他失败
                    if (callback != null) callback.onFailure("支付失败：" + (resp.errStr != null ? resp.errStr : "未知错误"));
            }
            // true is returned once a payment response is recognised, even when no callback is
            // stored.
            return true;
        }
        return false;
    }
}
