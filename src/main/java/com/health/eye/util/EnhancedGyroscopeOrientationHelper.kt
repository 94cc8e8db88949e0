/*
 * Tracks device tilt by combining integrated gyroscope rates with an orientation from the
 * accelerometer and magnetometer, then reports roll and pitch in degrees. The accelerometer and
 * magnetometer events keep a reference orientation up to date. Each gyroscope event integrates its
 * rates, blends the result toward that reference, updates the public angles, notifies the listener
 * and may vibrate. Construction already runs initialize. Callers then set a listener, call
 * startListening, and finish with stopListening or release.
 */
package com.health.eye.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.VibrationEffect
import android.os.Vibrator

class EnhancedGyroscopeOrientationHelper(private val context: Context) : SensorEventListener {

    /**
     * Each sensor field stays null when the device lacks that sensor, and startListening skips
     * those that are null.
     */
    private var sensorManager: SensorManager? = null
    private var gyroscopeSensor: Sensor? = null
    private var accelerometerSensor: Sensor? = null
    private var magnetometerSensor: Sensor? = null

    private var orientationListener: OrientationListener? = null
    private var vibrator: Vibrator? = null

    // 传感器数据
    private val gyroMatrix = FloatArray(9)
    /**
     * Radians in getOrientation's order (azimuth, pitch, roll); it is written by integration and
     * then pulled toward accMagOrientation.
     */
    private val gyroOrientation = FloatArray(3)
    private val accMagOrientation = FloatArray(3)
    private val rotationMatrix = FloatArray(9)
    private val accelerometerReading = FloatArray(3)
    /**
     * Until the first magnetic event this stays zero, so getRotationMatrix fails and no reference
     * orientation exists yet.
     */
    private val magnetometerReading = FloatArray(3)

    // 时间戳
    private var timestamp = 0L
    /**
     * Zero means no acc/mag orientation has been computed yet; processGyroscopeData waits until
     * this is non-zero.
     */
    private var accMagTimestamp = 0L

    // 当前角度（左右和上下）
    var currentHorizontalAngle = 0f  // 左右角度
        private set
    var currentVerticalAngle = 0f    // 上下角度
        private set

    // 配置参数
    private var vibrationEnabled = true
    /**
     * Compared strictly against the absolute value of each angle; for example, a roll of 1.5
     * degrees against 1.0 triggers a vibration.
     */
    private var vibrationThreshold = 1.0f    // 触发震动的阈值（度）
    private var errorTolerance = 0.1f        // 误差容忍度

    interface OrientationListener {
        fun onAngleChanged(horizontalAngle: Float, verticalAngle: Float)
        fun onVibrationTriggered(horizontalAngle: Float, verticalAngle: Float)
    }

    /**
     * Because sensors are looked up here, startListening can be called straight after
     * construction.
     */
    init {
        initialize()
    }

    /**
     * Calling this again looks the sensors up again, but it does not clear gyroOrientation or the
     * saved readings.
     */
    fun initialize() {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        gyroscopeSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        accelerometerSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometerSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        // The nullable cast lets a device without a vibrator service leave vibrator null instead
        // of throwing.
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

        // 初始化陀螺仪矩阵
        gyroMatrix.fill(0f)
        gyroMatrix[0] = 1f
        gyroMatrix[4] = 1f
        gyroMatrix[8] = 1f
    }

    fun setOrientationListener(listener: OrientationListener) {
        this.orientationListener = listener
    }

    fun startListening() {
        sensorManager?.let { manager ->
            gyroscopeSensor?.let { sensor ->
                manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
            }

            accelerometerSensor?.let { sensor ->
                manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
            }

            magnetometerSensor?.let { sensor ->
                manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
            }
        }
    }

    /**
     * One call removes all three registrations, because the same listener object was registered
     * for each sensor.
     */
    fun stopListening() {
        sensorManager?.unregisterListener(this)
        timestamp = 0L  // 重新开始监听时不积分暂停的这段时间
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event ?: return

        when (event.sensor.type) {
            // The reference orientation is recomputed on accelerometer events only, using the
            // latest stored magnetometer values; magnetic events just store data.
            Sensor.TYPE_ACCELEROMETER -> {
                System.arraycopy(event.values, 0, accelerometerReading, 0, accelerometerReading.size)
                calculateAccMagOrientation()
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                System.arraycopy(event.values, 0, magnetometerReading, 0, magnetometerReading.size)
            }
            Sensor.TYPE_GYROSCOPE -> {
                processGyroscopeData(event)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    private fun calculateAccMagOrientation() {
        // When this fails, accMagOrientation and accMagTimestamp keep their previous values.
        if (SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerReading, magnetometerReading)) {
            SensorManager.getOrientation(rotationMatrix, accMagOrientation)
            // Only compared against zero, as a "reference available" flag.
            accMagTimestamp = System.currentTimeMillis()
        }
    }

    private fun processGyroscopeData(event: SensorEvent) {
        // Gyroscope events that arrive before the first reference are dropped without recording a
        // timestamp, so integration starts from the first event after that.
        if (accMagTimestamp == 0L) return  // 等待加速度计和磁力计数据

        // The first event after starting, or after stopListening, only records a timestamp, since
        // there is no earlier sample to measure dT from.
        if (timestamp != 0L) {
            // Event timestamps are in nanoseconds; for example, 20,000,000 ns gives 0.02 s, and an
            // X rate of 0.5 rad/s then lowers pitch by 0.01 rad.
            val dT = (event.timestamp - timestamp) * 1.0f / 1_000_000_000.0f

            // 更新方向（积分角速度），与accMagOrientation同序：方位角、俯仰、横滚
            gyroOrientation[0] -= event.values[2] * dT  // 绕Z轴（偏航，方位角绕-Z轴）
            gyroOrientation[1] -= event.values[0] * dT  // 绕X轴（俯仰，上边抬起为负）
            gyroOrientation[2] += event.values[1] * dT  // 绕Y轴（横滚）
        }

        timestamp = event.timestamp

        // 执行传感器融合
        fusionOrientation()

        // 更新角度（转换为度）
        currentHorizontalAngle = Math.toDegrees(gyroOrientation[2].toDouble()).toFloat()  // 左右 = roll
        // The angles are read after fusion; azimuth is blended but not reported. For example, a
        // roll of 0.0175 rad reports about 1.0 degree.
        currentVerticalAngle = Math.toDegrees(gyroOrientation[1].toDouble()).toFloat()    // 上下 = pitch

        // 通知监听器
        orientationListener?.onAngleChanged(currentHorizontalAngle, currentVerticalAngle)

        // 检查是否需要触发震动
        checkVibrationTrigger()
    }

    /**
     * A complementary filter: each gyroscope event moves every angle 2% of the way toward the
     * reference. For example, a pitch of 0.10 rad against a reference of 0 becomes 0.098, so
     * without rotation the angles drift toward the reference.
     */
    private fun fusionOrientation() {
        // 融合系数
        val filterCoefficient = 0.98f
        // The two weights add up to 1, so when both inputs agree the angle does not change.
        val oneMinusCoeff = 0.02f

        // 使用互补滤波融合陀螺仪和加速度计/磁力计数据
        gyroOrientation[0] = gyroOrientation[0] * filterCoefficient + accMagOrientation[0] * oneMinusCoeff
        gyroOrientation[1] = gyroOrientation[1] * filterCoefficient + accMagOrientation[1] * oneMinusCoeff
        gyroOrientation[2] = gyroOrientation[2] * filterCoefficient + accMagOrientation[2] * oneMinusCoeff
    }

    /**
     * This runs on every gyroscope event, so a tilt past the threshold vibrates and calls the
     * listener again on each event until the angles come back within it.
     */
    private fun checkVibrationTrigger() {
        if (!vibrationEnabled) return

        // 检查是否超过阈值
        val horizontalDeviation = Math.abs(currentHorizontalAngle)
        val verticalDeviation = Math.abs(currentVerticalAngle)

        // Either axis is enough; for example, horizontal 0.5 and vertical -1.2 trigger against a
        // threshold of 1.0.
        if (horizontalDeviation > vibrationThreshold || verticalDeviation > vibrationThreshold) {
            vibrate()
            orientationListener?.onVibrationTriggered(currentHorizontalAngle, currentVerticalAngle)
        }
    }

    private fun vibrate() {
        vibrator?.let { vib ->
            if (vib.hasVibrator()) {
                // A single 100 ms pulse at the default strength.
                val vibrationEffect = VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)
                vib.vibrate(vibrationEffect)
            }
        }
    }

    fun setErrorTolerance(tolerance: Float) {
        errorTolerance = tolerance
    }

    fun setVibrationEnabled(enabled: Boolean) {
        vibrationEnabled = enabled
    }

    /**
     * Takes degrees, matching the units of the reported angles.
     */
    fun setVibrationThreshold(threshold: Float) {
        vibrationThreshold = threshold
    }

    /**
     * After this, startListening does nothing until initialize is called again, and a listener
     * must be set again.
     */
    fun release() {
        stopListening()
        sensorManager = null
        gyroscopeSensor = null
        accelerometerSensor = null
        magnetometerSensor = null
        vibrator = null
        orientationListener = null
    }
}
