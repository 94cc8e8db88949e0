/*
 * Started service that runs one update check against the URL from Constants through UpdateConfig
 * and stops itself once the checker reports no new version or finishes.
 */
package com.health.eye.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.health.eye.constant.Constants;
import com.health.eye.update.UpdateConfig;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;

public class UpdateService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        checkUpdate();
        // If the process dies before stopSelf, the system redelivers the intent and the check runs
        // again.
        return START_REDELIVER_INTENT;
    }

    public void checkUpdate() {
        String url = Constants.URL.INSTANCE.getAPP_CHECK_UPDATE();
        UpdateConfig.checkUpdate(this, url, new DefaultUpdateChecker() {
            @Override
            public void onBeforeCheck() {
                super.onBeforeCheck();
            }

            @Override
            public void noNewVersion(Throwable throwable) {
                stopSelf();
            }

            @Override
            public void onAfterCheck() {
                super.onAfterCheck();
                // Runs after the library's own handling, then ends the service.
                stopSelf();
            }
        });
    }

}
