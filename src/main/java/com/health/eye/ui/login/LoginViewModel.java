package com.health.eye.ui.login;

import androidx.lifecycle.ViewModel;

public class LoginViewModel extends ViewModel {

    /**
     * Starts false, so login is refused until the checkbox reports a change.
     */
    private boolean agree = false;

    /**
     * True by default, so the screen opens in SMS login mode.
     */
    public boolean isSMStLogin = true;

    public LoginViewModel() {
    }

    public void setAgree(boolean isAgree) {
        this.agree = isAgree;
    }

    public boolean isAgree() {
        return agree;
    }

    public void loginBySms(String phone, String verifyCode) {
    }

    public void loginByPsd(String phone, String psd) {
    }

    public void sendVerifyCode(String phone) {
    }


}
