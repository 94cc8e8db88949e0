/*
 * Runs a foreground eye-rest timer that alternates a 20-minute work cycle with a 20-second rest
 * cycle. A Runnable on a main-looper Handler ticks once a second, refreshes the ongoing
 * notification and sends a local countdown broadcast. When a cycle runs out, the Runnable switches
 * mode, posts an alert or a toast and plays a sound. onDestroy starts the service again unless
 * isUserStopped() reports a user stop.
 */
package com.health.eye.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.health.eye.R;
import com.health.eye.ui.main.MainActivity;
import com.health.eye.util.NotificationPermissionHelper;
import com.health.eye.util.SoundPoolUtil;
import com.health.eye.util.TimeUtils;

public class ReminderService extends Service {
    // 时间参数（单位：毫秒）
    private static final long LONG_TOTAL = 20 * 60 * 1000L; // 工作周期
    private static final long SHORT_TOTAL = 20 * 1000L;   // 休息周期
    private static final long REFRESH_INTERVAL = 1000L;           // 刷新间隔

    // 通知相关
    private static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "reminder_channel";

    // 服务状态
    private boolean isInLongCycle = true;
    /**
     * Wall-clock ms at which the current cycle began; time left is recomputed as start + length -
     * now on every tick, so late ticks add no drift. Example: a work cycle started at T has 500 ms
     * left at T + 1,199,500 and switches at T + 1,200,000.
     */
    private long mCycleStartTime;
    private Handler mHandler;
    private Runnable mCountdownRunnable;
    private NotificationManagerCompat mNotificationManager;

    /**
     * Last intent passed to onStartCommand; it is null when START_STICKY recreates the service,
     * which isUserStopped allows for.
     */
    private Intent userIntent;
    // stopService(Intent) 不会把 extra 交给服务，静态 stopService 用它标记用户主动停止
    private static boolean sUserStopped;

    @Override
    public void onCreate() {
        super.onCreate();
        // The static flag outlives an instance within the process, so it is cleared here;
        // otherwise a fresh start after a user stop would stop itself at once.
        sUserStopped = false;
        //  初始化音效
        initSound();
        // 初始化通知渠道和管理器
        createNotificationChannel();
        mHandler = new Handler(Looper.getMainLooper());
        mNotificationManager = NotificationManagerCompat.from(this);
        // 初始化倒计时任务
        initCountdownRunnable();
    }

    private void initSound() {
        SoundPoolUtil.getInstance().loadSound(this, R.raw.relax_now);
        SoundPoolUtil.getInstance().loadSound(this, R.raw.start_work);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.userIntent = intent;
        // 检查是否为用户主动停止
        if (isUserStopped()) {
            // sendStopCommand sends USER_STOPPED through here, so userIntent holds it before the
            // stop. onDestroy then reads it and does not restart the service.
            stopService(this);
        } else {
            // Every start command that is not a stop resets to a fresh 20-minute work cycle, even
            // if a countdown was already running.
            startNewCycle(true); // 启动首个工作周期
            updateNotification(-1);
            // startService launches through startForegroundService, which the platform requires to
            // be followed promptly by startForeground.
            startForeground(NOTIFICATION_ID, buildNotification());
            mHandler.post(mCountdownRunnable);
        }

        // Asks the system to recreate the service after it is killed; the null intent of that
        // restart counts as not stopped.
        return START_STICKY;
    }

    // 初始化倒计时任务
    private void initCountdownRunnable() {
        mCountdownRunnable = new Runnable() {
            @Override
            public void run() {
                long currentTime = System.currentTimeMillis();
                long totalDuration = isInLongCycle ? LONG_TOTAL : SHORT_TOTAL;
                long remaining = (mCycleStartTime + totalDuration) - currentTime;

                if (remaining > 0) {
                    // 周期继续
                    updateNotification(remaining);
                    mHandler.postDelayed(this, REFRESH_INTERVAL);
                } else {
                    // 周期结束，切换状态
                    isInLongCycle = !isInLongCycle;
                    // Switches the mode and restamps the start time before the message and sound
                    // are chosen, so both describe the cycle now beginning; the refresh after them
                    // passes that cycle's full length, 1,200,000 or 20,000 ms.
                    startNewCycle(isInLongCycle);

                    // 显示模式切换通知
                    String message = isInLongCycle ? "休息结束，开始工作吧" : "工作暂停，望向远处放松一下双眼吧！";
                    showCycleEndNotification(message);
                    if (isInLongCycle) {
                        SoundPoolUtil.getInstance().play(R.raw.start_work);
                    } else {
                        SoundPoolUtil.getInstance().play(R.raw.relax_now);
                    }
                    // 更新通知并继续倒计时
                    updateNotification(isInLongCycle ? LONG_TOTAL : SHORT_TOTAL);
                    mHandler.postDelayed(this, REFRESH_INTERVAL);
                }
            }
        };
    }

    // 发送倒计时更新广播
    private void sendCountdownUpdate(long remainingTime, boolean isRelaxing) {
        // The extras carry remaining_time in ms and is_relaxing, true during the 20-second cycle;
        // only receivers registered with LocalBroadcastManager in this process get it.
        Intent intent = new Intent("COUNTDOWN_UPDATE");
        intent.putExtra("remaining_time", remainingTime);
        intent.putExtra("is_relaxing", isRelaxing);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
    // 开始新的倒计时周期
    private void startNewCycle(boolean isLongCycle) {
        isInLongCycle = isLongCycle;
        mCycleStartTime = System.currentTimeMillis();
    }

    // 更新前台通知
    private void updateNotification(long remaining) {
        // 发送广播更新Activity界面
        if (remaining != -1) {
            // Skipped for the -1 that onStartCommand passes; sent before the permission check, so
            // the UI keeps updating even when the notification cannot.
            sendCountdownUpdate(remaining, !isInLongCycle);
        }

        // 检查通知权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // 权限不足
            return;
        }
        mNotificationManager.notify(NOTIFICATION_ID, buildNotification());
    }

    // 构建前台通知
    private Notification buildNotification() {

        long totalDuration = isInLongCycle ? LONG_TOTAL : SHORT_TOTAL;
        // Recomputed from the clock; Math.max clamps to 0 so a tick landing just past the end
        // shows zero, not a negative time.
        long remaining = mCycleStartTime + totalDuration - System.currentTimeMillis();
        String timeText = TimeUtils.formatTimeString(Math.max(remaining, 0));
        String modeText = isInLongCycle ? "工作周期" : "放松周期";

        String contentText = String.format("%s - 剩余: %s", modeText, timeText);


        // 点击通知跳转到主界面
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Android 12 and later require an explicit mutability flag; FLAG_UPDATE_CURRENT updates
        // the existing intent with request code 0 on each rebuild.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // Reposted every second under the same ID; setOnlyAlertOnce keeps those updates silent and
        // setOngoing keeps it from being swiped away.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("护眼放松提醒运行中")
                .setContentText(contentText)
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
    }

    // 显示周期结束通知
    private void showCycleEndNotification(String message) {

        // 检查权限
        if (!hasNotificationPermission()) {
            // Without permission the cycle change is still announced, as a short toast.
            ToastUtils.showShort(message); // 无权限时降级为Toast
            return;
        }


        // Posted under NOTIFICATION_ID + 1 so it sits beside the countdown instead of replacing
        // it; on Android 8 and later the shared low-importance channel, not this priority, governs
        // alerting.
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("护眼提醒")
                .setContentText(message)
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .build();

        //检查通知权限
        if (NotificationPermissionHelper.isNotificationPermissionGranted(this)) {
            // 显示弹窗提示
            mNotificationManager.notify(NOTIFICATION_ID + 1, notification);
        }
    }

    /**
     * 检查通知权限（兼容 Android 13+）
     */
    private boolean hasNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33); earlier
        // versions post by default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }


    // 创建通知渠道
    private void createNotificationChannel() {
        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID,
                "定时提醒",
                NotificationManager.IMPORTANCE_LOW
        );
        channel.setDescription("实时显示倒计时");
        channel.setShowBadge(false);

        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.eTag("ReminderService", "onDestroy");
        // 安全移除任务
        if (mHandler != null && mCountdownRunnable != null) {
            // Drops every pending tick so the Runnable never runs against a destroyed instance.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Any destroy not marked as a user stop starts a new instance, keeping the timer running.
        if (!isUserStopped()) {

            // 非用户主动停止时重启服务
            startService(this);
        }
        SoundPoolUtil.getInstance().release();
    }

    private boolean isUserStopped() {
        // && binds tighter than ||, so this is true when the static flag is set or the last intent
        // carries USER_STOPPED = true; a null intent counts only through the flag.
        return sUserStopped || this.userIntent != null && userIntent.getBooleanExtra("USER_STOPPED", false);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // 服务管理方法
    public static void startService(Context context) {
        Intent intent = new Intent(context, ReminderService.class);
        context.startForegroundService(intent);
    }

    public static void stopService(Context context) {
        LogUtils.eTag("ReminderService", "stopService");
        Intent intent = new Intent(context, ReminderService.class);
        intent.putExtra("USER_STOPPED", true); // 标记用户主动停止
        // Set before context.stopService so onDestroy reads it and skips the restart.
        sUserStopped = true;
        context.stopService(intent);
    }

    /**
     * Delivers the stop through onStartCommand with a plain startService; if no instance is
     * running one is created, onCreate clears sUserStopped, and the extra then leads to
     * stopService.
     */
    public static void sendStopCommand(Context context) {
        Intent intent = new Intent(context, ReminderService.class);
        intent.putExtra("USER_STOPPED", true); // 标记用户主动停止
        context.startService(intent);
    }

}
