package com.health.eye.pay;

import android.content.Intent;

/**
 * 支付策略接口：定义支付核心流程（发起支付、处理支付结果）
 * 抽象出支付共同行为，实现策略模式，新增支付渠道只需实现接口
 */
public interface PaymentStrategy {
    /**
     * 发起支付请求
     * @param params 支付参数对象（封装订单、金额等信息）
     * @param callback 支付结果回调（监听支付状态）
     */
    void pay(PayParams params, PayCallback callback);

    /**
     * 处理支付结果回调（根据渠道适配回调逻辑）
     * @param data 回调Intent数据（携带支付平台返回的结果）
     * @return boolean true-处理了支付结果 false-未处理
     */
    boolean handleResult(Intent data);
}
