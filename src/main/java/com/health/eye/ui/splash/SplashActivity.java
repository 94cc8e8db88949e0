/*
 * Entry screen that asks SplashViewModel whether this is the first launch and opens either the
 * intro or the login screen. It then finishes, so it runs once per app start.
 */
package com.health.eye.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.health.eye.R;
import com.health.eye.ui.intro.AppIntroActivity;
import com.health.eye.ui.login.LoginActivity;

/**
 * 启动页：第一次启动进入引导页，否则进入登录页
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The view model is scoped to this activity, which finishes at once, so it serves only
        // this one decision.
        SplashViewModel viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        if (viewModel.isFirstLaunch()) {
            startActivity(new Intent(this, AppIntroActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // 结束启动页，返回时不再回到这里
        finish();
    }
}
