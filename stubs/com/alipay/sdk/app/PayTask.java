// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android), the client of a billing service: only the
// members this app calls. The real SDK can't pay on this host (under Robolectric it refuses every call as a duplicate
// request, or goes to Alipay's production gateway and fails there). No order is ever paid here: with no Alipay app
// to pay in, the user leaves the payment unpaid, which the SDK reports as resultStatus 6001.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付任务：payV2会阻塞，须在子线程调用
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * 支付订单，返回resultStatus、result、memo
     * @param orderInfo 订单信息
     * @param isShowPayLoading 是否显示加载中
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
