/*
 * Requests and checks the POST_NOTIFICATIONS runtime permission, which exists only from API 33.
 * Below that level, both methods treat notifications as allowed. requestNotificationPermission
 * shows a prompt only when the permission is not yet granted. The result arrives in the activity's
 * permission callback under the given requestCode.
 */
package com.health.eye.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 通知权限帮助类
 * 用于处理Android 13+(API level 33)的通知权限
 */
public class NotificationPermissionHelper {
    
    /**
     * 请求通知权限
     * @param activity 宿主活动
     * @param requestCode 请求码
     */
    public static void requestNotificationPermission(Activity activity, int requestCode) {
        // 仅在Android 13及以上版本需要请求权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // If the permission is already granted, no dialog appears and no callback arrives.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        requestCode);
            }
        }
        // 低版本默认已授权，不需要请求
    }
    
    /**
     * 检查通知权限状态
     * @param context 上下文
     * @return 权限是否已授予
     */
    public static boolean isNotificationPermissionGranted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED;
        }
        // 低版本默认已授权
        return true;
    }
}
