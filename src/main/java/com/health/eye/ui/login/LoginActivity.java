/*
 * Login screen bound to LoginViewModel through data binding, offering SMS-code, password and
 * WeChat login. The view model's isSmsLogin decides which of two input layouts is visible, and
 * switchLoginType re-applies it after each toggle. The login button requires the agreement
 * checkbox, mirrored into the view model, then non-empty trimmed fields, and hands off to the view
 * model. Its loginSuccess LiveData opens MainActivity and errorMsg shows a toast. Back and the
 * toolbar Up button both need two presses within 2 seconds to leave.
 */
package com.health.eye.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.blankj.utilcode.util.ToastUtils;
import com.health.eye.R;
import com.health.eye.base.BaseActivity;
import com.health.eye.databinding.ActivityLoginBinding;
import com.health.eye.pay.WxHelper;
import com.health.eye.ui.main.MainActivity;
import com.health.eye.ui.protocol.WebActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    /**
     * Starts at 0, so the first press only shows the toast; Up and Back share it, so one of each
     * within 2 seconds also exits.
     */
    private long backPressedTime = 0; // 上次按下时间

    //微信OpenAPI接口
    private IWXAPI mApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

    /**
     * switchLoginType reads isSmsLogin, so the visible layout matches the ViewModel's mode.
     */
    @Override
    public void bindDataToViews() {
        binding.setViewModel(viewModel);
        switchLoginType();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        //初始化
        mApi = WxHelper.initWX(getApplicationContext());

        // 登录成功进入首页，失败提示服务器返回的信息
        viewModel.getLoginSuccess().observe(this, success -> {
            // Any value set on loginSuccess navigates; LiveData also hands its last value to a new
            // observer, so a recreated activity with the same view model navigates at once.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
        viewModel.getErrorMsg().observe(this, msg -> ToastUtils.showShort(msg));
    }


    /**
     * The checkbox state is copied into the view model on each change, and the login button reads
     * that copy.
     */
    @Override
    public void setupListeners() {
        // 核心逻辑：监听同意勾选框状态
        binding.checkboxAgree.setOnCheckedChangeListener((buttonView, isChecked) ->
                viewModel.setAgree(isChecked));

        //获取验证码
        binding.layoutPhoneLogin.btnGetVerifyCode.setOnClickListener(v -> {
            // Trimmed first, so input of only spaces counts as empty and no request is sent.
            String phone = binding.layoutPhoneLogin.etPhone.getText().toString().trim();
            if (phone.isEmpty()) {
                ToastUtils.showShort("请输入手机号");
                return;
            }
            viewModel.sendVerifyCode(phone);
        });

        // 绑定登录按钮点击事件
        binding.btnLogin.setOnClickListener(v -> {

            // The agreement check comes before any field validation, so an unticked box blocks
            // login whatever was typed.
            boolean isAgree = viewModel.isAgree();
            if (!isAgree) {
                ToastUtils.showShort("请先阅读并同意用户协议");
                return;
            }

            // Each mode has its own layout with its own etPhone, so the phone is read from the
            // layout matching the current mode.
            if (viewModel.isSmsLogin) {
                String phone = binding.layoutPhoneLogin.etPhone.getText().toString().trim();
                String verifyCode = binding.layoutPhoneLogin.etVerifyCode.getText().toString().trim();
                if (phone.isEmpty()) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }

                if (verifyCode.isEmpty()) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }

                viewModel.loginBySms(phone, verifyCode);
            } else {
                String phone = binding.layoutPsdLogin.etPhone.getText().toString().trim();
                String psd = binding.layoutPsdLogin.etPsd.getText().toString().trim();

                if (phone.isEmpty()) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }

                if (psd.isEmpty()) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }

                viewModel.loginByPsd(phone, psd);
            }

        });

        //切换登录方式
        binding.tvSwitchCode.setOnClickListener(v -> {
            // switchLoginType must follow the flip so the visible layout matches the new mode.
            viewModel.isSmsLogin = !viewModel.isSmsLogin;
            switchLoginType();
        });

        //忘记密码
        binding.tvForget.setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
        });

        //隐私协议
        binding.tvPrivacyAgreement.setOnClickListener(v -> {
            // Title and address travel as a Bundle under the keys title and url.
            Intent intent = new Intent(this, WebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私协议");
            bundle.putString("url", "https://www.baidu.com");
            intent.putExtras(bundle);
            startActivity(intent);
        });

        //服务协议
        binding.tvServerAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", "服务协议");
            bundle.putString("url", "https://www.baidu.com");
            intent.putExtras(bundle);
            startActivity(intent);
        });

        //获取验证码
        binding.layoutPhoneLogin.btnGetVerifyCode.setOnClickListener(v -> {
            String phone = binding.layoutPhoneLogin.etPhone.getText().toString().trim();
            if (phone.isEmpty()) {
                ToastUtils.showShort("请输入手机号");
                return;
            }
            viewModel.sendVerifyCode(phone);
        });

        // 绑定微信登录图标点击事件
        binding.tvWxLogin.setOnClickListener(v -> {
            //判断是否安装微信
            if (!mApi.isWXAppInstalled()) {
                // Without the app installed no login request is sent and a long toast explains
                // why.
                ToastUtils.showLong( "您的手机上未安装微信，无法使用微信进行登录");
                return;
            }

            WxHelper.sendLoginRequest(mApi);
        });

    }

    /**
     * Shows exactly one of the two input layouts; the title names the current mode and the switch
     * link names the other.
     */
    private void switchLoginType() {
        binding.layoutPhoneLogin.getRoot().setVisibility(viewModel.isSmsLogin ? View.VISIBLE : View.GONE);
        binding.layoutPsdLogin.getRoot().setVisibility(viewModel.isSmsLogin ? View.GONE : View.VISIBLE);
        binding.tvTile.setText(viewModel.isSmsLogin ? "短信登录" : "密码登录");
        binding.tvSwitchCode.setText(viewModel.isSmsLogin ? "密码登录" : "短信登录");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                long currentTime = System.currentTimeMillis();
                // Example: a press at 10,000 ms stores it; a second at 11,500 exits since 12,000 >
                // 11,500, while one at 12,500 shows the toast again and becomes the new reference.
                if (backPressedTime + 2000 > currentTime) {
                    finish(); // 结束应用
                    return true; // 消费该事件
                } else {
                    ToastUtils.showShort("再按一次退出应用");
                    backPressedTime = currentTime; // 记录本次按下时间
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Same 2-second rule as the Up button; only the second press reaches super.onBackPressed,
        // which finishes the activity.
        if (backPressedTime + 2000 > currentTime) {
            super.onBackPressed(); // 结束应用
        } else {
            ToastUtils.showShort("再按一次退出应用");
            backPressedTime = currentTime; // 记录本次按下时间
        }
    }


}
