package com.health.eye.pay.tencent

import com.health.eye.pay.PayParams

/**
 * 微信支付参数类（继承基础参数）
 * 补充微信支付请求PayReq所需字段，均由后台生成
 */
class WxPayParams(
    orderId: String,
    amount: String,
    val appId: String, // 微信AppID
    val partnerId: String, // 商户号
    val prepayId: String, // 预支付ID
    val packageValue: String, // 扩展字段
    val nonceStr: String, // 随机字符串
    @get:JvmName("getTimeStamp") val timestamp: String, // 时间戳
    val sign: String // 签名
) : PayParams(orderId, amount)
