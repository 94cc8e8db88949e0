/*
 * Logs each request's method and URL, then its response code, elapsed time and up to 1 MB of body,
 * and returns the response unchanged.
 */
package com.health.eye.net

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * @desc 日志拦截器：打印请求方法、地址、响应码、耗时和响应体（仅调试模式添加）
 */
class LoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d(TAG, "--> ${request.method} ${request.url}")
        val startTime = System.nanoTime()
        val response = chain.proceed(request)
        // Time covers everything after this interceptor, network included; integer division
        // truncates, so 1,999,999 ns logs as 1 ms.
        val costMs = (System.nanoTime() - startTime) / 1_000_000
        // peekBody不消耗响应体，后续仍可正常读取
        val body = response.peekBody(MAX_BODY_SIZE).string()
        Log.d(TAG, "<-- ${response.code} ${request.url} (${costMs}ms)\n$body")
        return response
    }

    companion object {
        // 在OkHttp线程中打印：用android.util.Log，LogUtils首次初始化需要主线程
        private const val TAG = "LoggingInterceptor"
        private const val MAX_BODY_SIZE = 1024 * 1024L // 最多打印1MB
    }
}
