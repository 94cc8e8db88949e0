/*
 * Reads whether the app is launching for the first time from the "api_base_config" preferences;
 * its other two methods do nothing.
 */
package com.health.eye.ui.splash;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.SPUtils;

public class SplashViewModel extends ViewModel {

    public void updateMessage() {
    }

    public void onButtonClick() {
    }

    /**
     * Defaults to true while "is_first_time" has never been written, so a fresh install counts as
     * a first launch.
     */
    public boolean isFirstLaunch() {
        // 返回是否为第一次启动
        return SPUtils.getInstance("api_base_config").getBoolean("is_first_time", true);
    }
}
