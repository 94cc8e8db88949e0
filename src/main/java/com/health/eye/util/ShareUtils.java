/*
 * Opens the system share chooser with a plain-text message built from a title, a body and a link.
 */
package com.health.eye.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 系统分享工具类：以纯文本方式分享标题、内容和链接
 */
public class ShareUtils {

    /**
     * 分享带标题和内容的链接
     * @param title 分享标题
     * @param content 分享内容，链接附在其后
     * @param url 分享链接
     */
    public static void shareWithContent(Context context, String title, String content, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The body and the link are joined with no separator, so content "see " and url "u" give
        // "see u". shareUrl passes an empty body, which leaves the link alone.
        intent.putExtra(Intent.EXTRA_TEXT, content + url);
        Intent chooser = Intent.createChooser(intent, title);
        // 非Activity的上下文启动页面需要新任务栈
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * 只分享链接
     */
    public static void shareUrl(Context context, String url) {
        shareWithContent(context, "分享", "", url);
    }
}
