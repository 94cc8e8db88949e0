/*
 * Sorts the device into horizontal or vertical from single gyroscope rotation-rate samples, not
 * from an integrated angle. Callers must run initialize before startListening, because the sensor
 * and the listener object are created there. A sample that shows a clear rotation around one axis
 * picks a new state. Every other sample keeps the current state. The listener is called only when
 * the state actually changes.
 */
package com.health.eye.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * 使用陀螺仪检测手机方向（横放/竖放）
 */
class GyroscopeOrientationHelper(private val context: Context) {

    /**
     * These stay null until initialize runs, and release clears them again.
     */
    private var sensorManager: SensorManager? = null
    private var gyroscopeSensor: Sensor? = null
    private var sensorEventListener: SensorEventListener? = null

    // 当前方向状态
    private var currentOrientation:DeviceOrientation = DeviceOrientation.UNKNOWN

    // 方向改变时的回调接口
    interface OrientationListener {
        fun onOrientationChanged(orientation: DeviceOrientation)
    }

    /**
     * Set this before rotation starts, because a change that has already happened is not reported
     * again; getCurrentOrientation gives the state at any time.
     */
    private var orientationListener: OrientationListener? = null

    // 手机方向定义
    enum class DeviceOrientation {
        HORIZONTAL, // 横放
        VERTICAL,   // 竖放
        /**
         * This is only the starting value: classification yields either one of the other two
         * values or the current state, so the state never goes back to UNKNOWN.
         */
        UNKNOWN     // 未知
    }

    // 初始化传感器
    fun initialize() {
        // If there is no gyroscope, gyroscopeSensor stays null and startListening registers
        // nothing.
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        gyroscopeSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)

        // The same listener instance has to be kept, because stopListening unregisters it by
        // reference.
        sensorEventListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent?) {
                event?.let {
                    if (it.sensor.type == Sensor.TYPE_GYROSCOPE) {
                        handleGyroscopeData(it)
                    }
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
    }

    // 处理陀螺仪数据
    private fun handleGyroscopeData(event: SensorEvent) {
        // 获取当前旋转轴的角速度
        val rotationX = event.values[0] // X轴旋转速度
        val rotationY = event.values[1] // Y轴旋转速度
        val rotationZ = event.values[2] // Z轴旋转速度

        // 计算旋转速度向量的大小
        val rotationVelocity = Math.sqrt((rotationX * rotationX + rotationY * rotationY + rotationZ * rotationZ).toDouble()).toFloat()

        // 使用阈值来避免微小抖动导致的方向判断错误
        val threshold = 0.1f

        // 根据旋转角度判断设备方向
        val newOrientation = when {
            // 如果绕Y轴旋转较多，可能是竖放或横放
            Math.abs(rotationY) > threshold && Math.abs(rotationX) < threshold && Math.abs(rotationZ) < threshold -> {
                // Only Y is above 0.1 rad/s: for example, (0.02, 0.3, 0.01) gives VERTICAL and
                // (0.02, -0.3, 0.01) gives HORIZONTAL.
                if (rotationY > 0) DeviceOrientation.VERTICAL else DeviceOrientation.HORIZONTAL
            }
            // 如果绕X轴旋转较多，也可能是横放
            Math.abs(rotationX) > threshold && Math.abs(rotationY) < threshold && Math.abs(rotationZ) < threshold -> {
                // Only X is above the threshold, in either direction; for example, (0.5, 0.05,
                // 0.05) gives HORIZONTAL. A device held still has all rates below 0.1, so it falls
                // to the branch that keeps the current state.
                DeviceOrientation.HORIZONTAL
            }
            // 其他情况保持当前方向
            else -> currentOrientation
        }

        // 如果方向发生变化，通知监听器
        if (newOrientation != currentOrientation) {
            currentOrientation = newOrientation
            // The listener is called on the sensor callback path, once for each change.
            orientationListener?.onOrientationChanged(currentOrientation)
        }
    }

    // 设置方向变化监听器
    fun setOrientationListener(listener: OrientationListener) {
        orientationListener = listener
    }

    // 注册传感器
    fun startListening() {
        // Without initialize both are null, so nothing is registered.
        if (gyroscopeSensor != null && sensorEventListener != null) {
            sensorManager?.registerListener(
                sensorEventListener,
                gyroscopeSensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    // 取消注册传感器
    fun stopListening() {
        sensorEventListener?.let {
            sensorManager?.unregisterListener(it)
        }
    }

    // 释放资源
    fun release() {
        // currentOrientation is kept, but initialize must run again before the object can be
        // reused.
        stopListening()
        sensorManager = null
        gyroscopeSensor = null
        sensorEventListener = null
        orientationListener = null
    }

    // 获取当前方向状态
    fun getCurrentOrientation(): DeviceOrientation {
        return currentOrientation
    }
}
