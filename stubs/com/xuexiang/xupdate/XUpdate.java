// Stand-in for the XUpdate library (com.xuexiang.xupdate): only the members this app calls.
// It checks for a new version and shows a prompt; downloading and installing are not part of it, so
// isWifiOnly, isAutoMode, supportSilentInstall and supportBackgroundUpdate are only kept; the app checks with
// GET (isGet(true)), the one request its IUpdateHttpService makes.
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 版本更新的全局配置，以及 newBuild 发起的一次版本检查
 */
public class XUpdate {

    private static final String TAG = "XUpdate";

    private static XUpdate sInstance;

    private final Map<String, Object> mParams = new LinkedHashMap<>();
    private boolean mIsDebug;
    private boolean mIsWifiOnly;
    private boolean mIsGet;
    private boolean mIsAutoMode;
    private boolean mSupportSilentInstall;
    private OnUpdateFailureListener mOnUpdateFailureListener;
    private IUpdateHttpService mUpdateHttpService;
    private Application mApplication;
    private WeakReference<Activity> mResumedActivity;

    public static synchronized XUpdate get() {
        if (sInstance == null) {
            sInstance = new XUpdate();
        }
        return sInstance;
    }

    public static Builder newBuild(Context context, String url) {
        return new Builder(context, url);
    }

    public XUpdate debug(boolean isDebug) {
        mIsDebug = isDebug;
        return this;
    }

    public XUpdate isWifiOnly(boolean isWifiOnly) {
        mIsWifiOnly = isWifiOnly;
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        mIsGet = isGet;
        return this;
    }

    public XUpdate isAutoMode(boolean isAutoMode) {
        mIsAutoMode = isAutoMode;
        return this;
    }

    public XUpdate supportSilentInstall(boolean supportSilentInstall) {
        mSupportSilentInstall = supportSilentInstall;
        return this;
    }

    /** 每次版本检查都带上的公共请求参数 */
    public XUpdate param(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        mOnUpdateFailureListener = listener;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        mUpdateHttpService = updateHttpService;
        return this;
    }

    /** 记住当前处于前台的界面，用于从非界面的 Context（如 Service）发起检查时显示提示 */
    public void init(Application application) {
        if (mApplication != application) {
            mApplication = application;
            application.registerActivityLifecycleCallbacks(new ActivityTracker());
        }
    }

    private void log(String message) {
        if (mIsDebug) {
            Log.d(TAG, message);
        }
    }

    private Activity getResumedActivity() {
        return mResumedActivity != null ? mResumedActivity.get() : null;
    }

    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity activity) {
            mResumedActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (getResumedActivity() == activity) {
                mResumedActivity = null;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * 一次版本检查：请求 url，解析应答，有新版本时弹出提示
     */
    public static class Builder {

        private final Context mContext;
        private final String mUrl;
        private final Map<String, Object> mParams = new LinkedHashMap<>();
        private final Handler mMainHandler = new Handler(Looper.getMainLooper());
        private boolean mSupportBackgroundUpdate;
        private int mThemeColor;
        private int mButtonTextColor;
        private Drawable mTopDrawable;
        private float mWidthRatio;
        private IUpdateParser mUpdateParser;
        private IUpdateChecker mUpdateChecker = new DefaultUpdateChecker();

        private Builder(Context context, String url) {
            mContext = context;
            mUrl = url;
        }

        public Builder supportBackgroundUpdate(boolean supportBackgroundUpdate) {
            mSupportBackgroundUpdate = supportBackgroundUpdate;
            return this;
        }

        public Builder param(String key, Object value) {
            mParams.put(key, value);
            return this;
        }

        /** 提示弹窗的主题色：升级按钮的底色，取消按钮的文字颜色 */
        public Builder promptThemeColor(int themeColor) {
            mThemeColor = themeColor;
            return this;
        }

        public Builder promptButtonTextColor(int buttonTextColor) {
            mButtonTextColor = buttonTextColor;
            return this;
        }

        public Builder promptTopDrawable(Drawable topDrawable) {
            mTopDrawable = topDrawable;
            return this;
        }

        /** 提示弹窗宽度占屏幕宽度的比例 */
        public Builder promptWidthRatio(float widthRatio) {
            mWidthRatio = widthRatio;
            return this;
        }

        public Builder updateParser(IUpdateParser updateParser) {
            mUpdateParser = updateParser;
            return this;
        }

        public Builder updateChecker(IUpdateChecker updateChecker) {
            if (updateChecker != null) {
                mUpdateChecker = updateChecker;
            }
            return this;
        }

        public void update() {
            XUpdate xUpdate = XUpdate.get();
            Map<String, Object> params = new LinkedHashMap<>(xUpdate.mParams);
            params.putAll(mParams);
            mUpdateChecker.onBeforeCheck();
            IUpdateHttpService httpService = xUpdate.mUpdateHttpService;
            if (httpService == null) {
                finishWithError(new UpdateError(UpdateError.CHECK_NO_HTTP_SERVICE, "没有设置版本检查的网络服务"));
                return;
            }
            xUpdate.log("检查版本：" + mUrl + " " + params);
            IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(String result) {
                    mMainHandler.post(() -> onCheckResult(result));
                }

                @Override
                public void onError(Throwable error) {
                    mMainHandler.post(() -> finishWithError(
                            new UpdateError(UpdateError.CHECK_NET_REQUEST, "版本检查请求失败：" + error)));
                }
            };
            // The check always goes through asyncGet, so isGet(false) has no effect here; XUpdate
            // sends it with asyncPost when isGet is false.
            httpService.asyncGet(mUrl, params, callback);
        }

        private void onCheckResult(String json) {
            XUpdate.get().log("版本检查应答：" + json);
            UpdateEntity entity;
            try {
                // With no parser set this call throws, and the catch below reports CHECK_PARSE;
                // XUpdate falls back to its default JSON parser instead.
                if (mUpdateParser.isAsyncParser()) {
                    mUpdateParser.parseJson(json, result -> mMainHandler.post(() -> onParsed(result)));
                    return;
                }
                entity = mUpdateParser.parseJson(json);
            } catch (Exception e) {
                finishWithError(new UpdateError(UpdateError.CHECK_PARSE, "版本信息解析失败：" + e));
                return;
            }
            onParsed(entity);
        }

        private void onParsed(UpdateEntity entity) {
            if (entity == null) {
                finishWithError(new UpdateError(UpdateError.CHECK_PARSE, "版本信息解析结果为空"));
                return;
            }
            if (entity.isHasUpdate()) {
                showPrompt(entity);
            } else {
                mUpdateChecker.noNewVersion(new Exception("当前已是最新版本"));
            }
            mUpdateChecker.onAfterCheck();
        }

        private void finishWithError(UpdateError error) {
            OnUpdateFailureListener listener = XUpdate.get().mOnUpdateFailureListener;
            if (listener != null) {
                listener.onFailure(error);
            } else {
                Log.e(TAG, error.toString());
            }
            mUpdateChecker.onAfterCheck();
        }

        private void showPrompt(UpdateEntity entity) {
            Activity activity = mContext instanceof Activity ? (Activity) mContext : XUpdate.get().getResumedActivity();
            // Without an Activity to show on, the prompt is only logged and dropped; XUpdate can
            // prompt from any Context, through its own dialog activity when the context is not an
            // Activity.
            if (activity == null || activity.isFinishing()) {
                Log.w(TAG, "没有可显示更新提示的界面，版本 " + entity.getVersionName() + " 的提示未显示");
                return;
            }
            String title = "是否升级到" + entity.getVersionName() + "版本？";
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setMessage(entity.getUpdateContent())
                    .setCancelable(!entity.isForce())
                    .setPositiveButton("升级", (dialog, which) -> openDownloadUrl(activity, entity));
            if (!entity.isForce()) {
                builder.setNegativeButton("取消", null);
            }
            if (mTopDrawable != null) {
                LinearLayout header = new LinearLayout(activity);
                header.setOrientation(LinearLayout.VERTICAL);
                ImageView top = new ImageView(activity);
                top.setImageDrawable(mTopDrawable);
                top.setAdjustViewBounds(true);
                header.addView(top);
                TextView titleView = new TextView(activity);
                titleView.setText(title);
                titleView.setTextSize(18);
                int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
                titleView.setPadding(padding, padding, padding, 0);
                header.addView(titleView);
                builder.setCustomTitle(header);
            } else {
                builder.setTitle(title);
            }
            AlertDialog dialog = builder.show();
            Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (mThemeColor != 0) {
                positive.setBackgroundColor(mThemeColor);
                if (negative != null) {
                    negative.setTextColor(mThemeColor);
                }
            }
            if (mButtonTextColor != 0) {
                positive.setTextColor(mButtonTextColor);
            }
            if (mWidthRatio > 0 && dialog.getWindow() != null) {
                int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * mWidthRatio);
                dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        /** 下载交给系统：用浏览器打开新版本的下载地址 */
        private void openDownloadUrl(Activity activity, UpdateEntity entity) {
            if (entity.getDownloadUrl() == null) {
                return;
            }
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl())));
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "没有可打开下载地址的应用", e);
            }
        }
    }
}
