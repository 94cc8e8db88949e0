/*
 * Turns the update server's JSON reply into the update library's UpdateEntity. Both parseJson
 * entry points run the same parse step. That step reads the reply as a BaseBean wrapping an
 * UpdateBean, and the bean's updateStatus decides whether an update is offered and whether it is
 * forced. A reply without data gives an entity that only says there is no update.
 */
package com.health.eye.update

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.health.eye.base.BaseBean
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.listener.IUpdateParseCallback
import com.xuexiang.xupdate.proxy.IUpdateParser

class CustomUpdateParser : IUpdateParser {

    override fun parseJson(json: String): UpdateEntity {
        return parse(json)
    }

    /**
     * 解析json决定是否升级
     */
    private fun parse(json: String): UpdateEntity {
        // The anonymous TypeToken subclass keeps the generic BaseBean<UpdateBean> type at runtime,
        // so Gson can build the nested UpdateBean rather than a plain map.
        val type = object: TypeToken<BaseBean<UpdateBean>>() {
        }.type
        val remoteBean = GsonUtils.fromJson<BaseBean<UpdateBean>>(json, type)
        // A null reply or a null data field both fall through to createNoUpdate.
        return if (remoteBean?.data != null) {
            getParseResult(remoteBean.data!!)
        } else createNoUpdate()
    }

    private fun getParseResult(data: UpdateBean): UpdateEntity {
        var hasUpdate = false
        var isForce = false
        // Only status 2 sets force, and it also implies hasUpdate; status 1 gives an optional
        // update; 0 or any other value leaves both flags false.
        if (data.updateStatus == UpdateBean.UPDATE_STATUS_FORCE_UPDATE) {
            isForce = true
            hasUpdate = true
        } else if (data.updateStatus == UpdateBean.UPDATE_STATUS_NORMAL_UPDATE) {
            hasUpdate = true
        }
        // The remaining fields are copied even when hasUpdate is false, so a no-update entity can
        // still carry version details.
        return UpdateEntity()
                .setSize(data.appSize.toLong())
                .setDownloadUrl(data.downloadUrl)
            .setMd5(data.md5)
            .setVersionCode(data.versionCode)
            .setVersionName(data.versionName)
            .setUpdateContent(data.updateContent)
            .setForce(isForce)
            .setHasUpdate(hasUpdate)
    }

    private fun createNoUpdate(): UpdateEntity {
        val entity = UpdateEntity()
        entity.setHasUpdate(false)
        return entity
    }

    /**
     * When callback is null the JSON is not parsed at all.
     */
    override fun parseJson(json: String, callback: IUpdateParseCallback?) {
        callback?.onParseResult(parse(json))
    }


    /**
     * Returning false tells the library that this parser works synchronously.
     */
    override fun isAsyncParser(): Boolean {
        return false
    }

    /**
     * Builds a fixed forced-update entity from hard-coded values instead of from JSON.
     */
    private fun getTest(): UpdateEntity {
        return UpdateEntity()
            .setSize(2048)
            .setDownloadUrl("https://downloads.example/apk/xupdate_demo_1.0.2.apk")
            .setMd5("E4B79A36EFB9F17DF7E3BB161F9BCFD8")
            .setVersionCode(3)
            .setVersionName("1.0.2")
            .setUpdateContent("测试更新")
            .setForce(true)
            .setHasUpdate(true)
    }
}
