/*
 * Holds the login screen's state, the agreement flag and the SMS-or-password mode, and posts JSON
 * requests through NetClient's shared requester. Results come back through two LiveData fields:
 * loginSuccess is set to true on a successful login and errorMsg carries the error text from any
 * failed request.
 */
package com.health.eye.ui.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.health.eye.net.NetClient;

import java.util.HashMap;
import java.util.Map;

public class LoginViewModel extends ViewModel {

    private boolean agree = false;

    /**
     * Plain field, not LiveData, so changing it updates no views; the activity re-reads it in
     * switchLoginType. true makes SMS login the first mode shown.
     */
    public boolean isSmsLogin = true;

    /** 登录成功 */
    private final MutableLiveData<Boolean> loginSuccess = new MutableLiveData<>();

    /** 请求失败的提示信息 */
    private final MutableLiveData<String> errorMsg = new MutableLiveData<>();

    public LoginViewModel() {
    }

    public void setAgree(boolean isAgree) {
        this.agree = isAgree;
    }

    public boolean isAgree() {
        return agree;
    }

    public LiveData<Boolean> getLoginSuccess() {
        return loginSuccess;
    }

    public LiveData<String> getErrorMsg() {
        return errorMsg;
    }

    public void loginBySms(String phone, String verifyCode) {
        Map<String, String> body = new HashMap<>();
        body.put("phone", phone);
        body.put("code", verifyCode);
        login("/user/login/sms", body);
    }

    public void loginByPsd(String phone, String psd) {
        Map<String, String> body = new HashMap<>();
        body.put("phone", phone);
        body.put("password", psd);
        login("/user/login/psd", body);
    }

    public void sendVerifyCode(String phone) {
        Map<String, String> body = new HashMap<>();
        body.put("phone", phone);
        NetClient.INSTANCE.getRequester().postJson("/user/sms-code", body, (bean, error) -> {
            if (error != null) {
                // Only failures are reported; a successful code request sets nothing.
                errorMsg.setValue(error);
            }
        });
    }

    private void login(String url, Map<String, String> body) {
        NetClient.INSTANCE.getRequester().postJson(url, body, (bean, error) -> {
            if (error == null) {
                // setValue must run on the main thread, so this relies on postJson calling back
                // there.
                loginSuccess.setValue(true);
            } else {
                errorMsg.setValue(error);
            }
        });
    }


}
