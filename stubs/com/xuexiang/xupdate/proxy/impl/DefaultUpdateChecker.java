// Stand-in for the XUpdate library (com.xuexiang.xupdate): only the members this app calls.
package com.xuexiang.xupdate.proxy.impl;

import android.util.Log;

import com.xuexiang.xupdate.proxy.IUpdateChecker;

/**
 * 默认的版本检查回调：只记录日志，子类按需覆盖
 */
public class DefaultUpdateChecker implements IUpdateChecker {

    @Override
    public void onBeforeCheck() {
    }

    @Override
    public void noNewVersion(Throwable throwable) {
        Log.i("XUpdate", "noNewVersion: " + throwable.getMessage());
    }

    @Override
    public void onAfterCheck() {
    }
}
