/*
 * Central entry for payments: one shared instance holds the PaymentStrategy chosen by init, and
 * pay and handlePayResult both forward to it. Until init has run, pay reports failure through the
 * callback and handlePayResult returns false. Calling init again replaces the strategy, so only
 * the latest channel receives results.
 */
package com.health.eye.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.health.eye.pay.alipay.AliPaymentStrategy;
import com.health.eye.pay.tencent.WxPaymentStrategy;

/**
 * 支付模块统一入口：支付渠道配置、支付发起、结果回调通知
 * 单例模式保证全局唯一
 */
public class PaymentManager {
    /** 单例实例 */
    private static PaymentManager instance;
    /** 当前使用的支付策略 */
    private PaymentStrategy currentStrategy;

    /** 私有化构造方法，禁止外部直接实例化 */
    private PaymentManager() {}

    /**
     * 获取单例实例（线程安全）
     * @return PaymentManager 全局唯一实例
     */
    public static synchronized PaymentManager getInstance() {
        // The method is synchronized, so concurrent first calls still create only one instance.
        if (instance == null) {
            instance = new PaymentManager();
        }
        return instance;
    }

    public PaymentStrategy getCurrentStrategy() {
        return currentStrategy;
    }

    /**
     * 初始化支付渠道（必须在发起支付前调用）
     * @param context 支付宝支付需传入Activity；微信支付内部使用ApplicationContext
     * @param payChannel 支付渠道（PayChannel.ALIPAY / PayChannel.WECHAT）
     */
    public void init(Context context, PayChannel payChannel) {
        // Any channel other than ALIPAY, including null, selects the WeChat strategy.
        if (payChannel == PayChannel.ALIPAY) {
            if (!(context instanceof Activity)) {
                throw new IllegalArgumentException("支付宝支付需传入Activity");
            }
            currentStrategy = new AliPaymentStrategy((Activity) context);
        } else {
            // The application context is passed rather than the caller's context, so the stored
            // strategy does not keep the Activity.
            currentStrategy = new WxPaymentStrategy(context.getApplicationContext());
        }
    }

    /**
     * 发起支付（统一入口）
     * @param params 支付参数（根据支付渠道传入对应子类，如WxPayParams/AliPayParams）
     * @param callback 支付结果回调（接收支付成功/取消/失败通知）
     */
    public void pay(PayParams params, PayCallback callback) {
        // A missing strategy is reported through the callback instead of an exception, so callers
        // handle every outcome in one place.
        if (currentStrategy == null) {
            callback.onFailure("支付渠道未初始化");
            return;
        }
        currentStrategy.pay(params, callback);
    }

    /**
     * 处理支付回调
     * @param requestCode 请求码（当前未使用）
     * @param resultCode 结果码（当前未使用）
     * @param data Intent数据（携带支付平台返回的结果）
     * @return boolean 是否处理了支付结果
     */
    public boolean handlePayResult(int requestCode, int resultCode, android.content.Intent data) {
        if (currentStrategy == null) {
            return false;
        }
        // requestCode and resultCode are ignored; whether the result is handled is decided only by
        // the strategy from the Intent.
        return currentStrategy.handleResult(data);
    }

    /**
     * 支付渠道枚举
     */
    public enum PayChannel {
        ALIPAY,  // 支付宝支付
        WECHAT   // 微信支付
    }
}
