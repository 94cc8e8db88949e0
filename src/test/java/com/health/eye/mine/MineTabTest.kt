/*
 * Exercises the mine tab of MainActivity, its account state, link buttons, logout, share, rating
 * and feedback, plus app update checks. `onMineTab` starts a local backend and opens the tab. It
 * hands both to the test and afterwards restores the global update URL and stops the backend.
 * Server-bound actions are awaited with `waitUntil` on toasts, dialogs or service state. Dialogs
 * are reached through Robolectric's shadows, and started activities and services through
 * `nextStartedActivity` and `nextStoppedService`. The update parser is also tested directly on raw
 * JSON.
 */
package com.health.eye.mine

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import com.health.eye.R
import com.health.eye.click
import com.health.eye.constant.Constants
import com.health.eye.exitsDuring
import com.health.eye.find
import com.health.eye.latestToast
import com.health.eye.openTab
import com.health.eye.service.ReminderService
import com.health.eye.service.UpdateService
import com.health.eye.sendsForm
import com.health.eye.startBackend
import com.health.eye.ui.feedback.FeedbackActivity
import com.health.eye.ui.main.MainActivity
import com.health.eye.ui.main.mine.CommonDialog
import com.health.eye.ui.main.mine.MineFragment
import com.health.eye.ui.main.mine.MineViewModel
import com.health.eye.ui.protocol.WebActivity
import com.health.eye.update.CustomUpdateParser
import com.health.eye.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    /** The mine tab of MainActivity; the backend stand-in answers the relax tab MainActivity opens first. */
    private fun <T> onMineTab(block: (MainActivity, BackendServer) -> T): T {
        val backend = startBackend()
        // `APP_CHECK_UPDATE` is a mutable global that some tests redirect; saving it here lets
        // `finally` put it back for later tests.
        val updateUrl = Constants.URL.APP_CHECK_UPDATE
        try {
            // Returns the block's result, so tests can be written as expression bodies.
            return block(openTab(R.id.navigation_mine), backend)
        } finally {
            Constants.URL.APP_CHECK_UPDATE = updateUrl
            backend.stop()
        }
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun accountStateFollowsTheVipLiveDataAndTheVersionIsShown() = onMineTab { tab, _ ->
        assertEquals("普通用户", tab.text(R.id.tv_user_type))
        assertEquals(R.mipmap.vip_disable, shadowOf(tab.findViewById<ImageView>(R.id.iv_user_type).drawable).createdFromResId)
        assertEquals(R.mipmap.normal_info_bg, shadowOf(tab.findViewById<View>(R.id.layout_exclusive).background).createdFromResId)
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.use_info_layout).visibility)
        assertEquals("当前版本：1.0", tab.text(R.id.tv_version))

        val fragment = tab.supportFragmentManager.fragments.first { it is MineFragment }
        (ViewModelProvider(fragment)[MineViewModel::class.java].vip as MutableLiveData).value = true
        assertEquals("会员用户", tab.text(R.id.tv_user_type))
        assertEquals(R.mipmap.vip_enable, shadowOf(tab.findViewById<ImageView>(R.id.iv_user_type).drawable).createdFromResId)
        assertEquals(R.mipmap.vip_info_bg, shadowOf(tab.findViewById<View>(R.id.layout_exclusive).background).createdFromResId)
        // VIP mode swaps both images and hides the usage info block.
        assertEquals(View.GONE, tab.findViewById<View>(R.id.use_info_layout).visibility)
    }

    @Test
    fun agreementHelpAndPrivacyOpenTheirPages() = onMineTab { tab, _ ->
        for ((id, title) in listOf(R.id.button_agreement to "用户协议", R.id.button_help to "使用帮助",
                R.id.button_privacy to "隐私协议")) {
            tab.click(id)
            val page = shadowOf(tab).nextStartedActivity
            assertEquals(WebActivity::class.java.name, page.component!!.className)
            assertEquals(title, page.getStringExtra("title"))
            // All three buttons open WebActivity with the same url extra and differ only in their
            // title.
            assertEquals("https://www.baidu.com", page.getStringExtra("url"))
        }
    }

    @Test
    fun logoutAsksFirstThenFinishesStopsTheReminderAndEndsTheProcess() = onMineTab { tab, _ ->
        tab.click(R.id.button_logout)
        // Logout first shows a confirmation CommonDialog instead of acting at once.
        val asked = ShadowDialog.getLatestDialog() as CommonDialog
        assertEquals("退出", asked.findViewById<TextView>(R.id.title).text)
        assertEquals("确定要退出App吗？", asked.findViewById<TextView>(R.id.content).text)
        asked.findViewById<View>(R.id.cancel).performClick()
        // Cancel only dismisses the dialog; the activity keeps running.
        assertFalse(asked.isShowing)
        assertFalse(tab.isFinishing)

        tab.click(R.id.button_logout)
        // Confirming requests exit with code 0, finishes the activity and stops ReminderService.
        val exits = exitsDuring {
            (ShadowDialog.getLatestDialog() as CommonDialog).findViewById<View>(R.id.sure).performClick()
        }
        assertEquals(listOf(0), exits)
        assertTrue(tab.isFinishing)
        val stopped = shadowOf(RuntimeEnvironment.getApplication()).nextStoppedService
        assertEquals(ReminderService::class.java.name, stopped.component!!.className)
    }

    @Test
    fun shareSendsTheAppLinkAndRateOpensTheMarketOrToastsWithoutOne() = onMineTab { tab, _ ->
        tab.click(R.id.button_share)
        val chooser = shadowOf(tab).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("欢迎使用护眼", chooser.getStringExtra(Intent.EXTRA_TITLE))
        // The chooser wraps the real ACTION_SEND intent, which carries the subject and the share
        // text with the app link.
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("欢迎使用护眼", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("20-20-20眼睛放松由美国眼科学会制订并广泛应用于全球，快来下载app体验吧。https://example.com/resource/1",
            send.getStringExtra(Intent.EXTRA_TEXT))

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // With activity checks on, starting an intent no activity can handle throws, which is what
        // makes rating with no market installed fail.
        app.checkActivities(true)
        tab.click(R.id.button_rate)
        assertEquals("您尚未安装应用市场，无法进行评分", latestToast())

        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.health.eye"))
        val store = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "market"; name = "Store" } }
        // A registered resolver for the market URI lets the second rating click start it.
        shadowOf(tab.packageManager).addResolveInfoForIntent(market, store)
        tab.click(R.id.button_rate)
        assertEquals(market.data, shadowOf(tab).nextStartedActivity.data)
    }

    @Test
    fun feedbackIsSentToTheServerThenThanksAndClosesOrToastsTheError() = onMineTab { tab, backend ->
        tab.click(R.id.button_feedback)
        val intent = shadowOf(tab).nextStartedActivity
        // FeedbackActivity is built from the exact intent the tab started.
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        // `sendsForm` gets the empty-field toast, the text to send, the backend and the thanks
        // toast.
        sendsForm(feedback, "请输入反馈内容", "希望增加夜间模式", backend, "感谢您的反馈")
        assertEquals(listOf("希望增加夜间模式"), backend.feedbacks())
    }

    @Test
    fun updateButtonToastsWhenCurrentPromptsForANewerReleaseAndToastsAFailure() = onMineTab { tab, backend ->
        Constants.URL.APP_CHECK_UPDATE = backend.baseUrl() + "app/update"
        // Version code 1 matches the installed version, so the check only toasts that the app is
        // current.
        backend.publishRelease(1, "1.0", "当前版本", false)
        tab.click(R.id.button_update)
        waitUntil { latestToast() == "当前已经是最新版本" }

        // Version code 2 is newer, so a prompt shows the release notes as its message along with
        // the question naming version 1.1.
        backend.publishRelease(2, "1.1", "修复了一些问题", false)
        tab.click(R.id.button_update)
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("修复了一些问题", shadowOf(prompt).message)
        prompt.window!!.decorView.find<TextView> { it.text == "是否升级到1.1版本？" }

        // Clears older toasts so one left from before cannot satisfy the next wait.
        ShadowToast.reset()
        // A route the backend does not serve makes the check fail with the failure toast.
        Constants.URL.APP_CHECK_UPDATE = backend.baseUrl() + "app/none"
        tab.click(R.id.button_update)
        waitUntil { latestToast() == "更新APP失败，请稍后重试" }
    }

    @Test
    fun appStartRunsTheUpdateServiceWhichPromptsForANewerReleaseAndStopsItself() = onMineTab { tab, backend ->
        val started = shadowOf(RuntimeEnvironment.getApplication()).allStartedServices
            .first { it.component!!.className == UpdateService::class.java.name }
        Constants.URL.APP_CHECK_UPDATE = backend.baseUrl() + "app/update"
        backend.publishRelease(3, "2.0", "全新界面", true)
        val service = Robolectric.buildService(UpdateService::class.java, started).create().startCommand(0, 1).get()
        // The service stops itself after the check, by which time the forced-update prompt is
        // showing.
        waitUntil { shadowOf(service).isStoppedBySelf }
        val prompt = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(prompt.isShowing)
        assertEquals("全新界面", shadowOf(prompt).message)
    }

    @Test
    fun parserReadsTheThreeUpdateStatesAndRejectsAMalformedAnswer() {
        // The same answer is built with only `updateStatus` varied: 0 means no update, 1 an
        // optional update and 2 a forced one.
        fun answer(status: Int) = CustomUpdateParser().parseJson(
            """{"code":200,"msg":"success","data":{"versionCode":2,"versionName":"1.1","updateContent":"新","updateStatus":$status}}""")
        assertFalse(answer(0).isHasUpdate)
        answer(1).let { assertTrue(it.isHasUpdate); assertFalse(it.isForce); assertEquals("1.1", it.versionName) }
        answer(2).let { assertTrue(it.isHasUpdate); assertTrue(it.isForce); assertEquals("新", it.updateContent) }
        // A non-JSON body, such as an HTML error page, makes the parser throw.
        assertThrows(Exception::class.java) { CustomUpdateParser().parseJson("<html>502</html>") }
    }
}
