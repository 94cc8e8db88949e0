package com.health.eye.pay;

/**
 * 支付结果回调
 * 定义支付成功、取消、失败的处理逻辑
 */
public interface PayCallback {
    /** 支付成功 */
    void onSuccess();
    /** 支付取消（用户主动取消支付） */
    void onCancel();
    /** 支付失败（支付取消以外的异常情况） */
    void onFailure(String errorMsg);
}
