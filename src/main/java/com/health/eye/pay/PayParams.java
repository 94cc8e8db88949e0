package com.health.eye.pay;

/**
 * 支付基础参数：订单号和支付金额
 * 各支付渠道继承此类补充各自所需字段
 */
public class PayParams {
    /** 商户订单号 */
    private final String orderId;
    /** 支付金额 */
    private final String totalAmount;

    /**
     * @param orderId 商户订单号
     * @param totalAmount 支付金额
     */
    public PayParams(String orderId, String totalAmount) {
        this.orderId = orderId;
        this.totalAmount = totalAmount;
    }

    /** 获取商户订单号 */
    public String getOrderId() {
        return orderId;
    }

    /** 获取支付金额 */
    public String getTotalAmount() {
        return totalAmount;
    }
}
