/*
 * Runs an Alipay payment. pay checks that the params are AliPayParams and hands the order string
 * to the Alipay SDK on a new thread. The returned map is posted to the activity's UI thread. There
 * handlePayResult turns its status into exactly one callback.
 */
package com.health.eye.pay.alipay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.health.eye.pay.PayCallback;
import com.health.eye.pay.PayParams;
import com.health.eye.pay.PaymentStrategy;

import java.util.Map;

/**
 * 支付宝支付策略：在子线程调起支付宝，结果在主线程回调
 * 支付宝同步返回支付结果，无需处理Intent回调
 */
public class AliPaymentStrategy implements PaymentStrategy {
    /** 支付宝支付需要的Activity */
    private final Activity activity;

    public AliPaymentStrategy(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void pay(PayParams params, PayCallback callback) {
        // A wrong type fails at once on the caller's thread, before any thread is started.
        if (!(params instanceof AliPayParams)) {
            callback.onFailure("参数错误：请使用AliPayParams");
            return;
        }
        String orderInfo = ((AliPayParams) params).getOrderInfo();

        // payV2会阻塞，必须在子线程调用
        new Thread(() -> {
            PayTask payTask = new PayTask(activity);
            Map<String, String> result = payTask.payV2(orderInfo, true);
            activity.runOnUiThread(() -> handlePayResult(result, callback));
        }).start();
    }

    /**
     * 解析支付宝返回结果：9000成功，6001用户取消，其余为失败
     */
    private void handlePayResult(Map<String, String> result, PayCallback callback) {
        // A null map or a missing status falls to the failure branch, where an empty or absent
        // memo is replaced by a default message.
        String resultStatus = result == null ? null : result.get("resultStatus");
        if ("9000".equals(resultStatus)) { // 支付成功
            callback.onSuccess();
        } else if ("6001".equals(resultStatus)) { // 取消支付
            callback.onCancel();
        } else { // 其他失败
            String memo = result == null ? null : result.get("memo");
            callback.onFailure("支付失败：" + (!TextUtils.isEmpty(memo) ? memo : "未知错误"));
        }
    }

    @Override
    public boolean handleResult(Intent data) {
        return false;
    }
}
