/*
 * Shared configuration values for the app's network and preference code. The URL object holds
 * mutable settings that NetConfigBuilder.build and NetClient.switchBaseUrl overwrite at runtime,
 * and that ClientFactory reads only when it builds its clients. The other objects hold fixed
 * endpoint paths and SharedPreferences names and keys.
 */
package com.health.eye.constant

class Constants {
    object Constants

    // 后端默认访问接口
    object URL {
        /**
         * Retrofit reads this only when getRetrofit builds a new instance, so a later change takes
         * effect only after ClientFactory.clear.
         */
        var BASE_URL = "https://api.example.com/" // 默认基础URL

        /**
         * Given in seconds and used for the connect, read and write timeouts alike.
         */
        var TIME_OUT = 30L // 请求超时时间

        /**
         * Counted in bytes: 50 * 1024 * 1024 = 52,428,800.
         */
        var CACHE_SIZE = 50 * 1024 * 1024L // 缓存大小 50MB

        /**
         * Read only when the OkHttpClient is built, to decide whether LoggingInterceptor is added.
         */
        var DEBUG = true // 调试模式

        var APP_CHECK_UPDATE = "https://app-update.example/"
        const val GET_TOTAL_DATA = "/eyes/reminder/stats"
        const val POST_CHECK_IN = "/eyes/reminder/check-in"
    }

    object ApiConstants {
        // 获取总数据
        const val GET_COUNTRY_LIST = "summary"
    }

    object SPreferenceConstants {
        const val BASE_PREFERENCE_FILE = "api_base_config"


        // 记录是否第一次使用的key
        const val PREF_KEY_IS_FIRST_TIME_USE = "is_first_time"
        const val PREF_KEY_READ_PROTOCOL = "had_read_protocol"
        const val PREF_KEY_FIRST_USE_TIME = "first_use_time"
        const val PREF_KEY_RELAX_FREQUENCY = "relax_frequency"
        const val PREF_KEY_RELAX_FIRST_TIME = "relax_first_time"
        const val PREF_KEY_EYE_PRACTICE_FREQUENCY = "eye_practice_frequency"
        const val PREF_KEY_EYE_PRACTICE_FIRST_TIME = "practice_first_time"

        const val FUNCTION_CONFIG = "function_config"
        const val PK_IS_OPEN_ANIMATION = "is_open_animation"
        const val PK_IS_OPEN_BG_MUSIC = "is_open_bg_music"
        const val PK_IS_OPEN_VOICE = "is_open_voice"

        const val PK_NOTIFY_CONFIG_OPEN_VOICE = "notify_voice_is_open"

        const val PK_ALARM_1 = "alarm_1"
        const val PK_ALARM_2 = "alarm_2"
        const val PK_ALARM_3 = "alarm_3"
        const val PK_WORK_START_TIME = "work_start_time"
        const val PK_WORK_END_TIME = "work_end_time"
        const val PK_DISTURB_START_TIME = "disturb_start_time"
        const val PK_DISTURB_END_TIME = "disturb_end_time"
    }
}
