/*
 * Drives LoginActivity's SMS and password forms against a local backend started by `startBackend`,
 * which is always stopped in `finally`. Both forms reuse the same child ids, so `field` first
 * narrows the search to one form layout. Sending codes and signing in finish asynchronously, so
 * the tests poll with `waitUntil` for the recorded SMS code, toasts and the activity finishing.
 * `backend.signedIn()` then confirms which phone actually reached the server.
 */
package com.health.eye.login

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.health.eye.R
import com.health.eye.click
import com.health.eye.latestToast
import com.health.eye.startBackend
import com.health.eye.ui.login.LoginActivity
import com.health.eye.ui.main.MainActivity
import com.health.eye.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val phone = "13800000000"

    /**
     * `setup()` takes the activity through create, start and resume.
     */
    private fun open(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /** A field of the SMS (layout_phone_login) or the password (layout_psd_login) form. */
    private fun LoginActivity.field(form: Int, id: Int): EditText = findViewById<View>(form).findViewById(id)

    private fun LoginActivity.assertLandedOnMain() {
        // Sign-in completes off the main thread, so the check waits for `finish()` before reading
        // the started intent.
        waitUntil { isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(this).nextStartedActivity.component!!.className)
    }

    @Test
    fun smsCodeSignsInThatPhoneAndAWrongCodeIsRefused() {
        val backend = startBackend()
        try {
            val login = open()
            login.findViewById<CheckBox>(R.id.checkbox_agree).isChecked = true
            login.field(R.id.layout_phone_login, R.id.et_phone).setText(phone)
            login.click(R.id.btn_get_verify_code)
            // The backend makes up the code; its record of it is the only way to learn it.
            waitUntil { backend.smsCode(phone) != null }
            val code = backend.smsCode(phone)!!

            // Picks a value sure to differ from the real code: when the real code is "000000" it
            // sends "111111".
            login.field(R.id.layout_phone_login, R.id.et_verify_code).setText(if (code == "000000") "111111" else "000000")
            login.click(R.id.btn_login)
            waitUntil { latestToast() == "验证码错误" }
            assertFalse(login.isFinishing)

            login.field(R.id.layout_phone_login, R.id.et_verify_code).setText(code)
            login.click(R.id.btn_login)
            login.assertLandedOnMain()
            // Exactly one sign-in was recorded, for this phone, and the refused wrong code added
            // none.
            assertEquals(listOf(phone), backend.signedIn())
        } finally {
            backend.stop()
        }
    }

    @Test
    fun eachFormRefusesMissingFieldsAndThePasswordFormSignsIn() {
        val backend = startBackend()
        try {
            val login = open()
            val smsForm = login.findViewById<View>(R.id.layout_phone_login)
            val psdForm = login.findViewById<View>(R.id.layout_psd_login)
            val title = login.findViewById<TextView>(R.id.tv_tile)
            val switch = login.findViewById<TextView>(R.id.tv_switch_code)
            assertEquals(listOf(View.VISIBLE, View.GONE, "短信登录", "密码登录"),
                listOf(smsForm.visibility, psdForm.visibility, title.text, switch.text))

            // The refusals come in a fixed order. Get-code with no phone asks for the phone. Login
            // checks the agreement first, then the phone, then the code.
            login.click(R.id.btn_get_verify_code)
            assertEquals("请输入手机号", latestToast())
            login.click(R.id.btn_login)
            assertEquals("请先阅读并同意用户协议", latestToast())
            login.findViewById<CheckBox>(R.id.checkbox_agree).isChecked = true
            login.click(R.id.btn_login)
            assertEquals("请输入手机号", latestToast())
            login.field(R.id.layout_phone_login, R.id.et_phone).setText(phone)
            login.click(R.id.btn_login)
            assertEquals("请输入验证码", latestToast())

            // the password form has its own phone field
            login.click(R.id.tv_switch_code)
            assertEquals(listOf(View.GONE, View.VISIBLE, "密码登录", "短信登录"),
                listOf(smsForm.visibility, psdForm.visibility, title.text, switch.text))
            login.click(R.id.btn_login)
            assertEquals("请输入手机号", latestToast())
            login.field(R.id.layout_psd_login, R.id.et_phone).setText(phone)
            login.click(R.id.btn_login)
            assertEquals("请输入密码", latestToast())
            // None of the refused attempts reached the backend's sign-in.
            assertEquals(emptyList<String>(), backend.signedIn())

            login.field(R.id.layout_psd_login, R.id.et_psd).setText("secret")
            login.click(R.id.btn_login)
            login.assertLandedOnMain()
            assertEquals(listOf(phone), backend.signedIn())
        } finally {
            backend.stop()
        }
    }

    @Test
    fun weChatLoginNeedsWeChatAndForgotPasswordOpensTheMainScreen() {
        // No backend is started: neither path here calls the server.
        val login = open()
        login.click(R.id.tv_wx_login)
        // Robolectric's package manager has no WeChat, so the login is refused with a toast.
        assertEquals("您的手机上未安装微信，无法使用微信进行登录", latestToast())

        login.click(R.id.tv_forget)
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }
}
