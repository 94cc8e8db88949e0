/*
 * Sets up the XUpdate library with shared request parameters, an HTTP service and a failure
 * handler, and builds a separate update request for each check against a given URL. checkUpdate
 * sets no HTTP service of its own, so it relies on the one that initUpdateConfig installs through
 * init(application). Both methods send the same four parameters: version code, version name,
 * package name and platform type.
 */
package com.health.eye.update;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.health.eye.R;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.utils.UpdateUtils;

public class UpdateConfig {

    public static void initUpdateConfig(Context context, Application application){
        XUpdate.get()
                .debug(true)//开启调试模式
                .isWifiOnly(false)//不限制只在wifi下检查版本更新
                .isGet(true)//默认设置使用get请求检查版本
                .isAutoMode(false)//默认设置非自动模式

                .param("versionCode", UpdateUtils.getVersionCode(context))//设置默认公共请求参数
                .param("versionName", UpdateUtils.getVersionName(context))
                .param("appName", context.getPackageName())
                .param("type","Android")
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {
                    @Override
                    public void onFailure(UpdateError error) {
                        // Every update failure is logged under the UpdateError tag, and the user
                        // sees the same long toast whatever kind of error occurred.
                        LogUtils.eTag("UpdateError",error.toString());
                        ToastUtils.showLong("更新APP失败，请稍后重试");
                    }
                })

                .supportSilentInstall(false)//不支持静默安装
                //使用自己实现的下载更新接口
                .setIUpdateHttpService(new OKHttpUpdateHttpService())
                .init(application);
    }

    /**
     * Resolves a drawable resource through the given context; it supplies the top image of the
     * update prompt.
     */
    private static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    /**
     * 检查更新，下载处理
     */
    public static void checkUpdate(Context context, String webUrl, IUpdateChecker iUpdateChecker){

        // Each call builds a new request for webUrl. CustomUpdateParser reads the response, and
        // the caller's checker receives the check callbacks. The prompt takes 70 percent of the
        // screen width (0.7F) and has white button text.
        XUpdate.newBuild(context, webUrl)
                .supportBackgroundUpdate(true)//设置是否支持后台更新
                .param("versionCode", UpdateUtils.getVersionCode(context))
                .param("versionName", UpdateUtils.getVersionName(context))
                .param("appName", context.getPackageName())
                .param("type","Android")

                .promptThemeColor(context.getResources().getColor(R.color.orange_light))//设置更新提示弹窗主题颜色
                .updateParser(new CustomUpdateParser())//自定义版本更新解析器实例
                .updateChecker(iUpdateChecker)

                .promptButtonTextColor(Color.WHITE)
                .promptTopDrawable(getDrawable(context, R.mipmap.bg_update_top))
                .promptWidthRatio(0.7F)
                .update();

    }
}
