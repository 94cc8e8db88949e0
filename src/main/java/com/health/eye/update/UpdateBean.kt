/*
 * Holds the data payload of the update reply, filled by Gson from JSON fields that match these
 * property names. CustomUpdateParser maps it onto an UpdateEntity, taking the update decision from
 * updateStatus alone.
 */
package com.health.eye.update

import java.io.Serializable

class UpdateBean : Serializable {
    /**
     * 版本号
     */
    var versionCode: Int = 0

    /**
     * 版本名称
     */
    var versionName: String? = null

    /**
     * 更新描述内容
     */
    var updateContent: String? = null

    /**
     * 强制更新版本
     */

    var forceUpdateVersion: Boolean = false


    /**
     * 最新版本
     */

    var lastedVersion: Boolean = false


    /**
     * apk安装包大小
     */

    var appSize: Long = 0


    /**
     * apk安装包的md5值
     */

    var md5: String? = ""


    /**
     * 下载地址
     */

    var downloadUrl: String? = ""


    /**
     * 更新状态
     * -  0:无更新
     * -  1:普通更新
     * -  2:强制更新
     */
    var updateStatus: Int = 0

    /**
     * These values are compared with updateStatus; CustomUpdateParser only checks for 1 and 2.
     */
    companion object {
        const val UPDATE_STATUS_NO_NEED_UPDATE: Int = 0
        const val UPDATE_STATUS_NORMAL_UPDATE: Int = 1
        const val UPDATE_STATUS_FORCE_UPDATE: Int = 2
    }
}
