/*
 * The entry point of the network module. init writes the caller's overrides into Constants, hands
 * the context to ClientFactory and creates the requester, in that order.
 */
package com.health.eye.net

import android.content.Context
import com.health.eye.constant.Constants

/**
 * @desc 统一配置
 */
object NetClient {

    private lateinit var requester: NetRequester

    /**
     * 初始化网络模块,并做好外部的配置工作
     */
    fun init(
        context: Context,
        configBlock: NetConfigBuilder.() -> Unit = {}
    ) {
        val builder = NetConfigBuilder().apply(configBlock)
        // Runs before anything reads Constants.URL, so the overrides are in place when the clients
        // are first built.
        builder.build()
        ClientFactory.init(context)
        requester = NetRequester()
    }


    /**
     * 切换baseUrl
     */
    fun switchBaseUrl(newUrl: String) {
        Constants.URL.BASE_URL = newUrl
        ClientFactory.clear() // 清除底层实例缓存
    }

    /**
     * Throws on an uninitialized lateinit property if init has not run.
     */
    fun getRequester(): NetRequester {
        return requester
    }
}
