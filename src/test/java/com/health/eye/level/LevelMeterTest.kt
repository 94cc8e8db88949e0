/*
 * Drives three level-meter screens with synthetic sensor events, with no device. `sensor`
 * registers a shadow sensor with the shadowed SensorManager. `send` stamps each event one second
 * after the previous one, using the shared `seconds` counter, so a gyroscope rate acts over
 * exactly one second. Each test registers its sensors, builds the screen and calls `flat` for a
 * zero reference. It then sends gyroscope rates and checks the angle labels, progress bars, bubble
 * position, toasts and vibration that result.
 */
package com.health.eye.level

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Vibrator
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.health.eye.MainActivity2
import com.health.eye.MainActivity3
import com.health.eye.R
import com.health.eye.ui.main.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LevelMeterTest {

    /**
     * Getters, so each access looks up the current application and its SensorManager shadow again.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val sensors get() = shadowOf(app.getSystemService(SensorManager::class.java))
    /**
     * Registered once per test instance; `flat` and every later `send` reuse this same gyroscope.
     */
    private val gyroscope = sensor(Sensor.TYPE_GYROSCOPE)
    private var seconds = 0L

    /**
     * Each call makes and registers a new sensor of the type, so calling it twice for a type
     * registers two.
     */
    private fun sensor(type: Int) = ShadowSensor.newInstance(type).also { sensors.addSensor(it) }

    /**
     * Timestamps are nanoseconds: the first event gets 1_000_000_000 and the third gets
     * 3_000_000_000, computed as Long since `seconds` is Long.
     */
    private fun send(sensor: Sensor, vararg values: Float) = sensors.sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(sensor).setTimestamp(++seconds * 1_000_000_000).setValues(values).build())

    /** A phone lying flat, facing north (accelerometer and magnetic field), then a still gyroscope. */
    private fun flat() {
        send(sensor(Sensor.TYPE_MAGNETIC_FIELD), 0f, 30f, -30f)
        send(sensor(Sensor.TYPE_ACCELEROMETER), 0f, 0f, 9.81f)
        send(gyroscope, 0f, 0f, 0f)
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun mainActivity2ShowsBothAnglesAndWarnsPastTheThresholdWhileVibrationIsOn() {
        // Magnetic and accelerometer sensors exist before the activity is built, and the gyroscope
        // exists from field initialisation.
        sensor(Sensor.TYPE_MAGNETIC_FIELD); sensor(Sensor.TYPE_ACCELEROMETER)
        val activity = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        fun angles() = listOf(R.id.tv_horizontal_angle, R.id.tv_vertical_angle).map { activity.findViewById<TextView>(it).text.toString() }
        fun progress() = listOf(R.id.progress_horizontal, R.id.progress_vertical).map { activity.findViewById<ProgressBar>(it).progress }
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))

        flat()
        assertEquals(listOf("0.00°", "0.00°"), angles())
        // The bars read 900 at 0.00° and 1180 at 28.07°, about ten steps per degree above 900.
        assertEquals(listOf(900, 900), progress())
        assertNull(toast())

        send(gyroscope, -0.5f, 0f, 0f) // top edge down (pitch) 0.5 rad/s for 1 s, fused 98 %: 0.49 rad
        assertEquals(listOf("0.00°", "28.07°"), angles())
        assertEquals(listOf(900, 1180), progress())
        assertEquals("检测到偏差: 水平0.00°, 垂直28.07°", toast())
        // The warning toast comes with a 100 ms vibration.
        assertEquals(100, vibrator.milliseconds)

        // Vibration off: a still reading keeps 98 % of the angle (28.07 × 0.98 ≈ 27.51) and raises
        // no new toast. Switching it back on makes the next reading (about 26.96°) toast again.
        activity.findViewById<Switch>(R.id.switch_vibration).performClick()
        send(gyroscope, 0f, 0f, 0f)
        assertEquals("27.51°", angles()[1])
        assertEquals(1, ShadowToast.shownToastCount())
        activity.findViewById<Switch>(R.id.switch_vibration).performClick()
        send(gyroscope, 0f, 0f, 0f)
        assertEquals(2, ShadowToast.shownToastCount())

        // With the threshold at 30, the next reading (about 26.42°) stays below it and no toast
        // appears.
        activity.findViewById<EditText>(R.id.et_vibration_threshold).apply { setText("30") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        send(gyroscope, 0f, 0f, 0f)
        assertEquals(2, ShadowToast.shownToastCount())
        activity.findViewById<EditText>(R.id.et_error_tolerance).apply { setText("abc") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("请输入有效的数值", toast())
    }

    @Test
    fun mainActivity3MovesTheBubbleAndToastsLevelOrUprightAtMostEveryTwoSeconds() {
        sensor(Sensor.TYPE_MAGNETIC_FIELD); sensor(Sensor.TYPE_ACCELEROMETER)
        // `visible()` lays the views out, so the circle and the bubble have real sizes for the
        // position checks.
        val controller = Robolectric.buildActivity(MainActivity3::class.java).setup().visible()
        val activity = controller.get()
        val circle = activity.findViewById<View>(R.id.v_circle)
        val bubble = activity.findViewById<View>(R.id.iv_bubble)
        fun angles() = listOf(R.id.tv_horizontal_angle, R.id.tv_vertical_angle).map { activity.findViewById<TextView>(it).text.toString() }

        flat()
        assertEquals(listOf("0.0°", "0.0°"), angles())
        assertTrue(circle.width > bubble.width)
        assertEquals((circle.width / 2 - bubble.width / 2).toFloat(), bubble.x)
        assertEquals((circle.height / 2 - bubble.height / 2).toFloat(), bubble.y)
        assertEquals("当前处于水平状态", toast())

        send(gyroscope, -1.55f, 0f, 0f) // fused: 1.519 rad, 87.0°
        assertEquals(listOf("0.0°", "87.0°"), angles())
        assertEquals(0f, bubble.y, 0f) // past the circle's edge: held at its top
        // The upright state is reached, but no second toast follows within two seconds of the
        // level toast.
        assertEquals(1, ShadowToast.shownToastCount())
        // Real time must pass, since event timestamps alone do not open the two-second window.
        Thread.sleep(2100)
        send(gyroscope, 0f, 0f, 0f) // 85.3°
        assertEquals("当前处于垂直状态", toast())

        send(gyroscope, 2f, -0.5f, 0f) // the opposite tilt, left-right (roll) too: right of and below the centre, inside the circle
        assertEquals(listOf("-28.1°", "-28.7°"), angles())
        // The offset from centre is half the circle times angle / 90: 28.07° moves the bubble
        // about 31 % of the radius. The tolerance is 1 px.
        assertEquals(circle.width / 2 - bubble.width / 2 + circle.width / 2 * 28.07f / 90f, bubble.x, 1f)
        assertEquals(circle.height / 2 - bubble.height / 2 + circle.height / 2 * 28.7f / 90f, bubble.y, 1f)
        assertTrue(bubble.x + bubble.width <= circle.width && bubble.y + bubble.height <= circle.height)

        controller.pause().resume() // the minute paused is not integrated on the next reading
        seconds += 60
        send(gyroscope, 0f, 1f, 0f)
        // Both angles only decay by 0.98 (−28.1 → −27.5, −28.7 → −28.1), so the 1 rad/s roll over
        // the skipped minute has no effect.
        assertEquals(listOf("-27.5°", "-28.1°"), angles())
    }

    @Test
    fun homeFragmentTellsLevelFromUprightAndOpensMainActivity3() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // HomeFragment is hosted in a bare FragmentActivity, so only the fragment's own behaviour
        // is tested.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        val text = host.findViewById<TextView>(R.id.text_home)
        assertEquals("点我跳转水平仪测试页面", text.text.toString())

        // A rate about the y axis reads as upright, and one about the x axis reads as level.
        send(gyroscope, 0f, 0.5f, 0f)
        assertEquals("处于垂直状态", text.text.toString())
        send(gyroscope, 0.5f, 0f, 0f)
        assertEquals("处于水平状态", text.text.toString())

        text.performClick()
        assertEquals(MainActivity3::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
