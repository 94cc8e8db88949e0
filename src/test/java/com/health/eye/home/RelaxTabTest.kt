/*
 * Tests the relax tab of MainActivity against a local backend. It covers the loaded check-in
 * count, the error toast once that backend is stopped, and the reminder service's work and rest
 * cycles. The cycles are timed by advancing Robolectric's paused main looper, whose clock the
 * service follows.
 */
package com.health.eye.home

import android.app.NotificationManager
import android.media.SoundPool
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.health.eye.R
import com.health.eye.base.BaseBean
import com.health.eye.constant.Constants
import com.health.eye.latestToast
import com.health.eye.net.NetClient
import com.health.eye.service.ReminderService
import com.health.eye.startBackend
import com.health.eye.ui.main.MainActivity
import com.health.eye.ui.main.bean.CheckInBean
import com.health.eye.util.SoundPoolUtil
import com.health.eye.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.health.eye.service"]) // the service's System.currentTimeMillis follows the looper's clock
class RelaxTabTest {

    private fun openMain() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun relaxTabShowsTheCheckInCountAndToastsWithoutBackend() {
        val backend = startBackend()
        try {
            runBlocking {
                // Posts two check-ins straight through the requester before the activity opens, so
                // the tab should then show 2.
                repeat(2) {
                    assertTrue(NetClient.getRequester().postJson<BaseBean<CheckInBean>>(Constants.URL.POST_CHECK_IN, emptyMap<String, Any>()).isSuccess)
                }
            }
            val count = openMain().findViewById<TextView>(R.id.tv_relax_time)
            waitUntil { count.text == "2" }
        } finally {
            backend.stop()
        }
        // Once the backend is stopped, this MainActivity's load fails and shows the error toast,
        // but the activity stays open.
        val main = openMain()
        waitUntil { latestToast() == "获取数据失败" }
        assertFalse(main.isFinishing)
    }

    @Test
    fun reminderRunsItsCyclesInTheForegroundUntilTheUserStopsIt() {
        val backend = startBackend()
        try {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            val main = openMain()
            val start = main.findViewById<View>(R.id.iv_start)
            val stop = main.findViewById<View>(R.id.btn_stop)
            val time = main.findViewById<TextView>(R.id.tv_time)
            // Clears the services started while MainActivity was set up, so nextStartedService
            // below is the one the start button sends.
            app.clearStartedServices()
            start.performClick()
            assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), listOf(start.visibility, stop.visibility, time.visibility))

            val startIntent = app.nextStartedService
            assertEquals(ReminderService::class.java.name, startIntent.component!!.className)
            // The test builds the service itself from the captured intent and delivers start id 1.
            val controller = Robolectric.buildService(ReminderService::class.java, startIntent).create().startCommand(0, 1)
            val service = controller.get()
            assertNotNull(service.getSystemService(NotificationManager::class.java).getNotificationChannel("reminder_channel"))
            val notification = shadowOf(service).lastForegroundNotification
            assertTrue(notification.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
            assertEquals("工作周期 - 剩余: 20:00", notification.extras.getString("android.text"))

            val looper = shadowOf(Looper.getMainLooper())
            looper.idleFor(Duration.ofSeconds(5))
            assertEquals("19:55", time.text)
            // The remaining 1200 - 5 seconds end the 20-minute work cycle with a toast and the
            // relax sound.
            looper.idleFor(Duration.ofSeconds(20 * 60 - 5))
            assertEquals("工作暂停，望向远处放松一下双眼吧！", latestToast())
            // SoundPoolUtil's private pool is read by reflection so its shadow can report which
            // sounds were played.
            val pool = SoundPoolUtil::class.java.getDeclaredField("soundPool").apply { isAccessible = true }
                .get(SoundPoolUtil.getInstance()) as SoundPool
            assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.relax_now))
            looper.idleFor(Duration.ofSeconds(1))
            // One second into rest the countdown shows 00:19, so rest lasts 20 seconds. After 19
            // more seconds work resumes, and one second later the tab shows 19:59.
            assertEquals("00:19", time.text)
            looper.idleFor(Duration.ofSeconds(19))
            assertEquals("休息结束，开始工作吧", latestToast())
            assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.start_work))
            looper.idleFor(Duration.ofSeconds(1))
            assertEquals("19:59", time.text)

            stop.performClick()
            assertEquals(View.VISIBLE, start.visibility)
            assertEquals(View.GONE, stop.visibility)
            val stopIntent = app.nextStartedService
            // Stopping is sent as a start command flagged USER_STOPPED, and the service stops
            // itself when it receives it.
            assertTrue(stopIntent.getBooleanExtra("USER_STOPPED", false))
            controller.withIntent(stopIntent).startCommand(0, 2)
            assertEquals(ReminderService::class.java.name, app.nextStoppedService.component!!.className)
            controller.destroy()
            // After a user stop, destroying the service starts nothing new, so no restart follows.
            assertNull(app.nextStartedService)

            val again = Robolectric.buildService(ReminderService::class.java, startIntent).create().startCommand(0, 3)
            // The static stopService call is checked the same way: after it, destroying the
            // service starts nothing.
            ReminderService.stopService(main) // as the app stops it on exit
            again.destroy()
            assertNull(app.nextStartedService)
        } finally {
            backend.stop()
        }
    }
}
