/*
 * Sets fixed Accept and platform headers on every outgoing request, replacing any value already
 * present under those names.
 */
package com.health.eye.net

import okhttp3.Interceptor
import okhttp3.Response

/**
 * @desc 公共请求头拦截器：为每个请求添加统一的请求头
 */
class CommonHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("platform", "android") // 客户端平台
            .build()
        return chain.proceed(request)
    }
}
