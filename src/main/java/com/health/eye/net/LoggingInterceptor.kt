package com.health.eye.net

import com.blankj.utilcode.util.LogUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * @desc 日志拦截器：打印请求方法、地址、响应码、耗时和响应体（仅调试模式添加）
 */
class LoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        LogUtils.d("--> ${request.method} ${request.url}")
        val startTime = System.nanoTime()
        val response = chain.proceed(request)
        val costMs = (System.nanoTime() - startTime) / 1_000_000
        // peekBody不消耗响应体，后续仍可正常读取
        val body = response.peekBody(MAX_BODY_SIZE).string()
        LogUtils.d("<-- ${response.code} ${request.url} (${costMs}ms)\n$body")
        return response
    }

    companion object {
        private const val MAX_BODY_SIZE = 1024 * 1024L // 最多打印1MB
    }
}
