/*
 * Tests the relax settings dialog. Each range view opens two time-picker steps, start then end,
 * and Complete is refused until both ranges are set and valid. The chosen times and the voice
 * switch are saved in the "function_config" preferences and appear again when the dialog is
 * reopened from the main screen.
 */
package com.health.eye.home

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Switch
import android.widget.TextView
import android.widget.TimePicker
import com.blankj.utilcode.util.SPUtils
import com.health.eye.R
import com.health.eye.latestToast
import com.health.eye.startBackend
import com.health.eye.ui.main.MainActivity
import com.health.eye.ui.main.home.dialog.RelaxConfigDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RelaxSettingsTest {

    /** Sets a range through the dialog's two time steps and returns what the range's view then shows. */
    private fun Dialog.setRange(id: Int, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int): String {
        // The click opens the first picker. Each confirm opens the next step or ends the range, so
        // getLatestDialog finds the step just opened.
        findViewById<View>(id).performClick()
        for ((hour, minute) in listOf(startHour to startMinute, endHour to endMinute)) {
            val step = ShadowDialog.getLatestDialog()
            step.findViewById<TimePicker>(R.id.time_picker).apply { this.hour = hour; this.minute = minute }
            step.findViewById<View>(R.id.btn_sure).performClick()
        }
        return findViewById<TextView>(id).text.toString()
    }

    @Test
    fun settingsRefuseMissingAndBadTimesSaveTheChosenOnesAndShowThemAgain() {
        // The preferences are cleared so that values saved by earlier runs do not prefill the
        // ranges.
        val config = SPUtils.getInstance("function_config").apply { clear() }
        val backend = startBackend()
        try {
            val sound = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<View>(R.id.iv_btn_sound)
            sound.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(R.id.btn_complete).performClick()
            assertEquals("请选择工作开始时间和结束时间", latestToast())
            assertEquals("09:00 - 18:00", dialog.setRange(R.id.tv_work_time, 9, 0, 18, 0))
            // A 20-minute no-disturb range is refused as too short, so that range stays unset and
            // Complete fails again.
            dialog.setRange(R.id.tv_no_disturb_time, 9, 0, 9, 20)
            assertEquals("时间间隔过小，请重新设置", latestToast())
            dialog.findViewById<View>(R.id.btn_complete).performClick()
            assertEquals("请选择勿扰开始时间和结束时间", latestToast())
            assertEquals("22:00 - 23:30", dialog.setRange(R.id.tv_no_disturb_time, 22, 0, 23, 30))
            dialog.findViewById<Switch>(R.id.switch_voice).performClick()
            // The switch stores its flag as soon as it is clicked, before Complete is pressed.
            assertTrue(config.getBoolean("notify_voice_is_open"))
            dialog.findViewById<View>(R.id.btn_complete).performClick()
            assertFalse(dialog.isShowing)
            assertEquals(listOf("09:00", "18:00", "22:00", "23:30"),
                listOf("work_start_time", "work_end_time", "disturb_start_time", "disturb_end_time").map { config.getString(it) })

            // Reopening builds a new dialog, which reads the saved values back.
            sound.performClick()
            val again = ShadowDialog.getLatestDialog()
            assertEquals("09:00 - 18:00", again.findViewById<TextView>(R.id.tv_work_time).text.toString())
            assertEquals("22:00 - 23:30", again.findViewById<TextView>(R.id.tv_no_disturb_time).text.toString())
            assertTrue(again.findViewById<Switch>(R.id.switch_voice).isChecked)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun timeRangeRules() {
        val dialog = RelaxConfigDialog(Robolectric.buildActivity(Activity::class.java).setup().get()).apply { show() }
        // The limit lies between 30 and 31 minutes: 09:00 to 09:31 is kept, while 09:00 to 09:30
        // is refused and the view keeps its earlier text.
        assertEquals("09:00 - 09:31", dialog.setRange(R.id.tv_work_time, 9, 0, 9, 31))
        assertEquals("09:00 - 09:31", dialog.setRange(R.id.tv_work_time, 9, 0, 9, 30))
        assertEquals("时间间隔过小，请重新设置", latestToast())
        assertEquals("09:50 - 10:10", dialog.setRange(R.id.tv_work_time, 9, 50, 10, 10))
        // An end one minute before the start gets the end-before-start toast, while 09:40 to 09:10
        // gets the too-short toast. In both cases the view keeps "09:50 - 10:10".
        assertEquals("09:50 - 10:10", dialog.setRange(R.id.tv_work_time, 10, 0, 9, 59))
        assertEquals("结束时间小于开始时间", latestToast())
        assertEquals("09:50 - 10:10", dialog.setRange(R.id.tv_work_time, 9, 40, 9, 10))
        assertEquals("时间间隔过小，请重新设置", latestToast())
    }
}
