/*
 * Drives MainActivity's practice tab and its two video players under Robolectric, with the server
 * from startBackend running for each test. A test opens the tab with openPracticeTab and clicks
 * through its dialogs. It then checks views, the "function_config" preferences, toasts and started
 * activities. Playback is simulated: media registers a duration for a source, and every created
 * MediaPlayer's shadow is collected in players. idleFor moves the main looper's clock so that
 * preparation, completion and the banner timer fire on schedule. started shows what is playing at
 * that moment, so each assertion depends on the total time idled so far.
 */
package com.health.eye.practice

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.health.eye.R
import com.health.eye.alarm.AlarmBean
import com.health.eye.alarm.AlarmDeal
import com.health.eye.dialog.CustomDialog
import com.health.eye.find
import com.health.eye.idle
import com.health.eye.latestToast
import com.health.eye.startBackend
import com.health.eye.ui.main.MainActivity
import com.health.eye.ui.main.home.dialog.TimeSetDialog
import com.health.eye.ui.main.practice.PracticeFragment
import com.health.eye.ui.main.practice.dialog.ConvertCodeDialog
import com.health.eye.ui.main.practice.dialog.ConvertOkDialog
import com.health.eye.ui.main.practice.dialog.JoinVipBottomDialog
import com.health.eye.ui.main.practice.dialog.PracticeConfigDialog
import com.health.eye.ui.practice.PracticeVideoActivity
import com.health.eye.ui.practice.VideoPlayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PracticeTabTest {

    /**
     * Background music source; the tests register it with media or give it an exception before an
     * activity plays it.
     */
    private val bgm = "http://music.163.com/song/media/outer/url?id=2656124566.mp3"
    /**
     * The six sources the practice video activity plays, in this order; the tests walk them by
     * index, so the order matters.
     */
    private val videos = (1..6).map { "http://media.example/20251024/1-${it}_" + listOf(1761290158121, 1761290158632,
        1761290158942, 1761290159190, 1761290159491, 1761290159717)[it - 1] + ".mp4" }
    /**
     * A getter, so the application is read from RuntimeEnvironment at each use rather than when
     * the test instance is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendServer
    private lateinit var main: ActivityController<MainActivity>
    /**
     * Filled by the create listener set in setUp; JUnit builds a new test instance for each test,
     * so the list starts empty every time.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun setUp() {
        backend = startBackend()
        // Clearing this store makes switch and alarm assertions start from no saved values,
        // whatever an earlier test wrote.
        SPUtils.getInstance("function_config").clear()
        // Collects the shadow of every MediaPlayer created from here on, so tests can find a
        // player by its data source and read its state and volume.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
    }

    @After
    fun tearDown() = backend.stop()

    /** MainActivity as the app opens it, switched to its practice tab: the practice fragment's view. */
    private fun openPracticeTab(): View {
        // setup() runs create, start, resume and visible; main is reassigned on every call, so
        // later lifecycle calls such as pause act on the newest activity.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_practice
        idle()
        // first throws if no PracticeFragment is attached, so the tab switch must have taken
        // effect by this point.
        return main.get().supportFragmentManager.fragments.first { it is PracticeFragment }.requireView()
    }

    /**
     * Advances the main looper's clock by millis and runs every task due in that span; the timing
     * assertions add these spans up.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Registers a source with this length in milliseconds and a 10 ms preparation delay.
     */
    private fun media(url: String, duration: Int) =
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), MediaInfo(duration, 10))

    /**
     * Sources of players in STARTED state right now; a player that has completed or stopped drops
     * out, so this lists only what is playing.
     */
    private fun started() = players.filter { it.state == State.STARTED }.map { it.dataSource }

    /**
     * Casts the most recently shown dialog, so a dialog of the wrong type fails the test with a
     * ClassCastException.
     */
    private inline fun <reified D> latestDialog() = ShadowDialog.getLatestDialog() as D

    /**
     * Texts of every toast shown so far; the !! requires each toast to carry a custom view.
     */
    private fun toasts() = shadowOf(app).shownToasts.map { it.view!!.find<TextView>().text.toString() }

    /**
     * Three banner items and a 4 s step give this trace: after 4500 ms there has been one step, to
     * item 1. Another 8000 ms reaches 12500, passing the steps at 8000 and 12000, so the pager
     * goes to item 2 and wraps back to 0. Once paused, 8000 ms of idling must not move the pager.
     */
    @Test
    fun bannerShowsItsItemsAndItsIndicatorFollowsEveryFourSecondsWhileResumed() {
        val tab = openPracticeTab()
        val pager = tab.findViewById<ViewPager2>(R.id.textViewPager)
        val indicators = tab.findViewById<LinearLayout>(R.id.indicatorContainer)
        val selected = app.resources.getDrawable(R.drawable.indicator_selected, null).constantState
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0; the holder at
        // currentItem is the visible page, and !! fails if it is not bound.
        fun shown() = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!
            .itemView.findViewById<TextView>(R.id.tvTitle).text.toString()
        // Backgrounds are compared by constant state because each getDrawable call returns a new
        // drawable object.
        fun selectedIndicators() = (0 until indicators.childCount).filter { indicators.getChildAt(it).background.constantState == selected }

        assertEquals(3, indicators.childCount)
        assertEquals("公告1", shown())
        assertEquals(listOf(0), selectedIndicators())
        idleFor(4500)
        assertEquals("活动通知", shown())
        assertEquals(listOf(1), selectedIndicators())
        idleFor(8000)
        assertEquals("公告1", shown())
        assertEquals(listOf(0), selectedIndicators())

        // Saved before pause, so any step taken while paused shows up as a change.
        val item = pager.currentItem
        main.pause()
        idleFor(8000)
        assertEquals(item, pager.currentItem)
    }

    /**
     * Both switch clicks persist at once: the music flag is already in the preferences before the
     * dialog closes. A newly opened dialog then reads the three switches back as off, on, on.
     * Start passes the same three values to PracticeVideoActivity as extras.
     */
    @Test
    fun practiceDialogSavesItsSwitchesAndStartsTheSixVideosWithMusic() {
        val tab = openPracticeTab()
        tab.findViewById<View>(R.id.tv_experience).performClick()
        var dialog = latestDialog<PracticeConfigDialog>()
        dialog.findViewById<Switch>(R.id.switch_voice).performClick()
        dialog.findViewById<Switch>(R.id.switch_bg_music).performClick()
        assertTrue(SPUtils.getInstance("function_config").getBoolean("is_open_bg_music"))
        dialog.dismiss()
        tab.findViewById<View>(R.id.tv_experience).performClick()
        dialog = latestDialog()
        assertEquals(listOf(false, true, true), listOf(R.id.switch_animation, R.id.switch_voice, R.id.switch_bg_music)
            .map { dialog.findViewById<Switch>(it).isChecked })
        dialog.findViewById<View>(R.id.btn_start).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PracticeVideoActivity::class.java.name, intent.component!!.className)
        assertEquals(listOf(false, true, true), listOf("isAnimation", "isVoiceOpen", "isMusic").map { intent.getBooleanExtra(it, false) })

        // Each video lasts 1000 ms and the music 60000 ms, so the music outlasts all six videos
        // and each 1000 ms step below moves on by one video.
        videos.forEach { media(it, 1000) }
        media(bgm, 60_000)
        val video = Robolectric.buildActivity(PracticeVideoActivity::class.java, intent).setup()
        // 100 ms covers the 10 ms preparation delay, so the music and the first video are both
        // playing.
        idleFor(100)
        assertEquals(setOf(DataSource.toDataSource(bgm), DataSource.toDataSource(videos[0])), started().toSet())
        // Full left volume because the voice extra is true; the failing-case test sees 0 when that
        // extra is absent.
        assertEquals(1f, players.first { it.dataSource == DataSource.toDataSource(videos[0]) }.leftVolume)
        for (next in videos.drop(1)) {
            idleFor(1000)
            assertEquals(setOf(DataSource.toDataSource(bgm), DataSource.toDataSource(next)), started().toSet())
        }
        // The sixth video completes here, leaving only the music started after the end toast.
        idleFor(1000)
        assertEquals("本次训练结束", latestToast())
        assertEquals(listOf(DataSource.toDataSource(bgm)), started())
        video.pause().stop().destroy()
    }

    /**
     * Only the music extra is set, so the voice flag defaults to false and the first video plays
     * at volume 0.
     */
    @Test
    fun aFailingVideoIsSkippedMutedPlaybackGoesOnAndFailingMusicIsReported() {
        // videos[1] gets no media info, so its player cannot load it; the other videos play for
        // 1000 ms each.
        videos.filter { it != videos[1] }.forEach { media(it, 1000) }
        // The music source throws on load; this must surface as a toast and not stop the videos.
        ShadowMediaPlayer.addException(DataSource.toDataSource(bgm), IOException("unreachable"))
        val intent = Intent(app, PracticeVideoActivity::class.java).putExtra("isMusic", true)
        val video = Robolectric.buildActivity(PracticeVideoActivity::class.java, intent).setup()
        idleFor(100)
        assertTrue("背景音乐播放失败" in toasts())
        assertEquals(0f, players.first { it.dataSource == DataSource.toDataSource(videos[0]) }.leftVolume)
        // After the first video ends, the unloadable second one is reported and skipped. videos[2]
        // is then the only started player, because the music never started.
        idleFor(1000)
        assertTrue("播放失败，跳过当前视频" in toasts())
        assertEquals(listOf(DataSource.toDataSource(videos[2])), started())
        video.pause().stop().destroy()
    }

    /**
     * A non-VIP user gets a toast and the VIP sheet. Its voucher button opens the code dialog,
     * which rejects an empty code with a toast and stays open. Tapping the code dialog's title
     * opens the confirmation dialog with an amount already filled in.
     */
    @Test
    fun practiceNowPromptsNonVipUsersAndTheVoucherDialogsFollow() {
        openPracticeTab().findViewById<View>(R.id.btn_practice_now).performClick()
        assertEquals("开始练习", latestToast())
        val vip = latestDialog<JoinVipBottomDialog>()
        vip.findViewById<View>(R.id.btn_get_voucher)!!.performClick()
        val convert = latestDialog<ConvertCodeDialog>()
        convert.findViewById<View>(R.id.btn_next).performClick()
        assertEquals("请输入兑换码", latestToast())
        assertTrue(convert.isShowing)
        convert.findViewById<View>(R.id.tv_tile).performClick()
        val ok = latestDialog<ConvertOkDialog>()
        assertEquals("100元", ok.findViewById<EditText>(R.id.et_exchange_code).text.toString())
    }

    /**
     * The two clock slots behave differently: slot 1 asks for confirmation and then offers VIP,
     * while slot 2 goes straight to the time picker. A set time must reach the slot label, the
     * "alarm_2" preference and the fragment's AlarmDeal, and deleting it must clear all three.
     */
    @Test
    fun clocksNeedVipThenAreSetScheduledShownAgainAndDeleted() {
        val tab = openPracticeTab()
        tab.findViewById<View>(R.id.layout_clock_1).performClick()
        latestDialog<CustomDialog>().findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is JoinVipBottomDialog)

        tab.findViewById<View>(R.id.layout_clock_2).performClick()
        val time = latestDialog<TimeSetDialog>()
        time.findViewById<TimePicker>(R.id.time_picker).apply { hour = 7; minute = 30 }
        time.findViewById<View>(R.id.btn_sure).performClick()
        assertEquals("设置闹钟成功", latestToast())
        assertEquals("07:30", tab.findViewById<TextView>(R.id.tv_clock_2).text.toString())
        assertEquals("07:30", SPUtils.getInstance("function_config").getString("alarm_2"))
        assertEquals(listOf(AlarmBean(7, 30, id = 450)), alarms(tab).getAllAlarms())

        // A second MainActivity shows that the label is restored from the preferences. tab still
        // points at the first activity's views, and the deletion steps below use those.
        val again = openPracticeTab()
        assertEquals("07:30", again.findViewById<TextView>(R.id.tv_clock_2).text.toString())
        assertEquals(app.getString(R.string.clock_placeholder), again.findViewById<TextView>(R.id.tv_clock_1).text.toString())

        tab.findViewById<View>(R.id.layout_clock_2).performClick()
        latestDialog<CustomDialog>().findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("07:30 闹钟已删除", latestToast())
        assertEquals(app.getString(R.string.clock_placeholder), tab.findViewById<TextView>(R.id.tv_clock_2).text.toString())
        assertFalse(SPUtils.getInstance("function_config").contains("alarm_2"))
        assertTrue(alarms(tab).getAllAlarms().isEmpty())
    }

    /**
     * Reads the private alarmDeal field of the fragment that owns tab by reflection, so renaming
     * that field breaks this helper.
     */
    private fun alarms(tab: View) = PracticeFragment::class.java.getDeclaredField("alarmDeal")
        .apply { isAccessible = true }.get(FragmentManager.findFragment<PracticeFragment>(tab)) as AlarmDeal

    /**
     * Three sources for VideoPlayActivity, played in list order.
     */
    private val urls = listOf("http://vjs.zencdn.net/v/oceans.mp4", "https://media.w3.org/2010/05/sintel/trailer.mp4",
        "https://sf1-cdn-tos.huoshanstatic.com/obj/media-fe/xgplayer_doc_video/mp4/xgplayer-demo-360p.mp4")

    /**
     * Each video lasts 1000 ms. At 300 ms only the first plays, and by 700 ms the second is
     * prepared while its view stays hidden. At 1100 ms the second plays in the other view, and at
     * 2100 ms the third plays back in the first view. The activity finishes only after the third
     * completes, by 3100 ms.
     */
    @Test
    fun doublePlayerPreBuffersTheNextVideoAtHalfAndSwitchesOnCompletionUntilTheLast() {
        urls.forEach { media(it, 1000) }
        val activity = Robolectric.buildActivity(VideoPlayActivity::class.java).setup().get()
        val one = activity.findViewById<View>(R.id.video_player1)
        val two = activity.findViewById<View>(R.id.video_player2)
        // True once a player for url is prepared but not started, the state a pre-buffered hidden
        // video waits in.
        fun prepared(url: String) = players.any { it.dataSource == DataSource.toDataSource(url) && it.state == State.PREPARED }

        idleFor(300)
        assertEquals(listOf(DataSource.toDataSource(urls[0])), started())
        assertFalse(prepared(urls[1]))
        idleFor(400)
        assertTrue(prepared(urls[1]))
        assertEquals(View.GONE, two.visibility)
        idleFor(400)
        assertEquals(listOf(DataSource.toDataSource(urls[1])), started())
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(one.visibility, two.visibility))
        idleFor(1000)
        assertEquals(listOf(DataSource.toDataSource(urls[2])), started())
        assertEquals(View.VISIBLE, one.visibility)
        assertFalse(activity.isFinishing)
        idleFor(1000)
        assertTrue(activity.isFinishing)
    }

    /**
     * urls[1] is not registered, so its pre-buffer fails. The first video must keep playing
     * through that failure, and when it ends the activity goes straight to urls[2].
     */
    @Test
    fun doublePlayerKeepsTheVideoOnWhenTheHiddenOneFailsToPreBufferAndSkipsThatOneInItsTurn() {
        media(urls[0], 1000)
        media(urls[2], 1000)
        Robolectric.buildActivity(VideoPlayActivity::class.java).setup()
        idleFor(700)
        assertEquals(listOf(DataSource.toDataSource(urls[0])), started())
        idleFor(400)
        assertEquals(listOf(DataSource.toDataSource(urls[2])), started())
    }
}
