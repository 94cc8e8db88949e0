/*
 * Builds and caches one OkHttpClient and one Retrofit on top of it, both configured from
 * Constants.URL at the moment of first use. init must run first, because building the client reads
 * context for the disk cache directory. clear drops both instances, so the next getRetrofit
 * rebuilds them with the current Constants values, which is how a base URL switch takes effect.
 */
package com.health.eye.net

import android.content.Context
import com.health.eye.constant.Constants
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * @desc 对外提供已经配置好的的OkHttpClient实例和Retrofit实例
 */
object ClientFactory {
    /**
     * Must be set by init before getOkHttpClient runs, or getCache fails with an uninitialized
     * lateinit property.
     */
    private lateinit var context: Context
    private var okHttpClient: OkHttpClient? = null
    private var retrofit: Retrofit? = null

    fun init(
        context: Context
    ) {
        // Keeps the application context, so this long-lived object does not hold on to whatever
        // component passed in the context.
        this.context = context.applicationContext
    }

    fun getOkHttpClient(): OkHttpClient {
        if (null == okHttpClient) {
            okHttpClient = OkHttpClient.Builder()
                .connectTimeout(Constants.URL.TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(Constants.URL.TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(Constants.URL.TIME_OUT, TimeUnit.SECONDS)
                .cache(getCache())  // 添加缓存
                .addInterceptor(CommonHeaderInterceptor())  // 添加公共请求头
                .apply {
                    // 根据DEBUG常量决定是否添加日志拦截器
                    if (Constants.URL.DEBUG) {
                        addInterceptor(LoggingInterceptor())
                    }
                }
                .build()
        }
        // Timeouts, cache size and DEBUG are read only at build time, so later changes to them
        // need clear first.
        return okHttpClient!!
    }

    fun getRetrofit(): Retrofit {
        if (null == retrofit) {
            // Built over the shared client from getOkHttpClient, so both use the same cache and
            // interceptors.
            retrofit = Retrofit.Builder()
                .baseUrl(Constants.URL.BASE_URL) // 使用默认URL，可通过switchBaseUrl修改
                .client(getOkHttpClient()) // 使用OkHttpClient
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit!!
    }

    private fun getCache(): Cache {
        val cacheDir = File(context.cacheDir, "http_cache")
        val cacheSize = Constants.URL.CACHE_SIZE
        return Cache(cacheDir, cacheSize)
    }

    /**
     * 切换服务器的解决方案
     */
    fun clear() {
        okHttpClient?.cache?.close() // 关闭旧缓存，新客户端会重新打开同一目录
        okHttpClient = null
        retrofit = null
    }
}
