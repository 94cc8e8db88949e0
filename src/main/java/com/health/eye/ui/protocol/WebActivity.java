/*
 * Displays a page in a WebView, either fetched from a URL or rendered from an HTML string, as
 * chosen by extras on the launching Intent. bindDataToViews reads the "title", "isRichText",
 * "data" and "url" extras once. The back key steps through the WebView's own history before
 * leaving, while the toolbar's up arrow closes the screen at once. The WebView is destroyed in
 * onDestroy, so no call on it is valid after that.
 */
package com.health.eye.ui.protocol;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.health.eye.R;
import com.health.eye.base.BaseActivity;
import com.health.eye.databinding.ActivityWebviewBinding;

public class WebActivity extends BaseActivity<ActivityWebviewBinding, WebViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public Class<WebViewModel> getViewModelClass() {
        return WebViewModel.class;
    }

    @Override
    public void bindDataToViews() {
        binding.setViewModel(viewModel);
        // 设置WebView
        binding.protocolWeb.getSettings().setJavaScriptEnabled(true);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // 获取Intent中的数据
        Intent intent = getIntent();
        if (intent != null) {
            Bundle data = intent.getExtras();
            // Without extras nothing is loaded, the WebView stays blank and the action bar keeps
            // its existing title.
            if (data != null) {
                if (actionBar != null) {
                    actionBar.setTitle(data.getString("title", ""));
                }

                boolean isRichText = data.getBoolean("isRichText", false);
                // isRichText defaults to false, so an Intent that carries only "url" takes the
                // loadUrl branch.
                if (isRichText) {
                    // The HTML string is passed with a null base URL and a null history URL.
                    String richText = data.getString("data", "");
                    // 加载富文本数据
                    binding.protocolWeb.loadDataWithBaseURL(null, richText, "text/html", "utf-8", null);
                } else {
                    String url = data.getString("url", "");
                    // 加载网页
                    binding.protocolWeb.loadUrl(url);
                }
            }
        }
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen immediately and skips WebView history, unlike
        // onBackPressed below.
        if (item.getItemId() == android.R.id.home) {
            // 处理返回按钮点击事件
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // 处理返回按钮点击事件
        // 如果当前WebView可以返回，则WebView返回上一个页面
        if (binding.protocolWeb.canGoBack()) {
            binding.protocolWeb.goBack();
        } else {
            // 否则离开当前页面
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // 释放WebView资源
        binding.protocolWeb.destroy();
        // The WebView is torn down before the superclass finishes its own destruction.
        super.onDestroy();
    }
}
