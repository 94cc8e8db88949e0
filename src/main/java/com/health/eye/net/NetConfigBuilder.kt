/*
 * Collects optional overrides in a configuration block, then build copies them into Constants.URL.
 */
package com.health.eye.net

import com.health.eye.constant.Constants

/**
 * @desc 提供配置的类，内部的配置常量，你可以通过该类去改变
 */
class NetConfigBuilder {
    var baseUrl: String? = null
    var timeout: Long? = null
    var cacheSize: Long? = null
    var debug: Boolean? = null

    /**
     * A field left null keeps the current value. For example, setting only timeout = 10 changes
     * just TIME_OUT.
     */
    fun build() {
        baseUrl?.let { Constants.URL.BASE_URL = it }
        timeout?.let { Constants.URL.TIME_OUT = it }
        cacheSize?.let { Constants.URL.CACHE_SIZE = it }
        debug?.let { Constants.URL.DEBUG = it }
    }
}
