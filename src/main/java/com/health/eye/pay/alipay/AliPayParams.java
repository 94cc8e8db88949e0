package com.health.eye.pay.alipay;

import com.health.eye.pay.PayParams;

/**
 * 支付宝支付参数类（继承基础参数）
 * 补充支付宝支付所需字段
 */
public class AliPayParams extends PayParams {
    /** 支付宝订单信息 */
    private final String orderInfo;

    /**
     * 构造方法：初始化支付宝支付必填参数
     * @param orderId 商户订单号
     * @param totalAmount 支付金额
     * @param orderInfo 支付宝订单信息
     */
    public AliPayParams(String orderId, String totalAmount, String orderInfo) {
        super(orderId, totalAmount);
        this.orderInfo = orderInfo;
    }

    /** 获取支付宝订单信息 */
    public String getOrderInfo() {
        return orderInfo;
    }
}
