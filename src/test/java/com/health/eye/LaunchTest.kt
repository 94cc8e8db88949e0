/*
 * Checks the launch flow under Robolectric. On the first run, the launcher activity finishes
 * itself and opens the intro, and the intro's last-slide button opens login. On a second launch
 * within the same test, the launcher goes straight to login. The intro is checked for five slides
 * with fixed images and hidden Back and Next buttons.
 */
package com.health.eye

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.health.eye.ui.intro.AppIntroActivity
import com.health.eye.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    /** Starts the manifest's LAUNCHER activity the way a device does and returns the screen it opens. */
    private fun launch(): Intent {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is EyeApplication)
        val main = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(activityClass(main), main).setup().get()
        // Confirms that the splash finished itself in onCreate; nextStartedActivity then hands
        // back the intent it started.
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun firstLaunchShowsTheIntroAndLaterLaunchesTheLogin() {
        val intro = launch()
        assertEquals(AppIntroActivity::class.java.name, intro.component!!.className)

        // the intro's last slide button is its way out: it marks the first launch done and opens the login
        val introActivity = Robolectric.buildActivity(AppIntroActivity::class.java, intro).setup().get()
        val pager = introActivity.window.decorView.find<ViewPager>()
        assertEquals(5, pager.adapter!!.count)
        // Each page is built through the adapter, because a ViewPager only creates the pages near
        // the current one.
        val images = (0 until 5).map {
            val slide = pager.adapter!!.instantiateItem(pager, it) as View
            shadowOf(slide.find<ImageView>().drawable).createdFromResId
        }
        assertEquals(listOf(R.mipmap.index_pic_phone_time, R.mipmap.index_pic_eye_issue, R.mipmap.index_pic_work_day,
            R.mipmap.index_pic_doctor, R.mipmap.index_pic_protect_now), images)
        // no Next/Back buttons: the last slide's button is the only way on
        for (label in listOf("上一步", "下一步")) {
            assertEquals(View.GONE, introActivity.window.decorView.find<Button> { it.text == label }.visibility)
        }
        // Moves to index 4, the last of the five slides, so its button is in the pager's view tree
        // before the search.
        pager.currentItem = 4
        val start = pager.find<Button> { it.text == "立即使用" }
        start.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(introActivity).nextStartedActivity.component!!.className)
        assertTrue(introActivity.isFinishing)

        // The second launch runs in the same application with the preferences the intro click
        // wrote, so the splash now picks login.
        val login = launch()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        val loginActivity = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
        loginActivity.findViewById<Button>(R.id.btn_login).performClick()
        // Clicking login before accepting the agreement only shows this toast.
        assertEquals("请先阅读并同意用户协议", latestToast())
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(intent: Intent) = Class.forName(intent.component!!.className) as Class<Activity>
}
