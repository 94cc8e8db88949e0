/*
 * Screen that shows two tilt angles from the gyroscope helper as text and as progress bars, and
 * lets the user set the helper's error tolerance, vibration threshold and vibration switch.
 * onCreate binds the views and input listeners, creates the helper and registers this activity as
 * its listener. The helper then starts and stops with onResume and onPause and is released in
 * onDestroy. Angle and vibration callbacks are moved onto the UI thread before any view or toast
 * is touched.
 */
package com.health.eye

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.health.eye.util.EnhancedGyroscopeOrientationHelper

class MainActivity2 : AppCompatActivity(), EnhancedGyroscopeOrientationHelper.OrientationListener {

    private lateinit var tvHorizontalAngle: TextView
    private lateinit var tvVerticalAngle: TextView
    private lateinit var progressHorizontal: ProgressBar
    private lateinit var progressVertical: ProgressBar
    private lateinit var etErrorTolerance: EditText
    private lateinit var etVibrationThreshold: EditText
    private lateinit var switchVibration: Switch

    private lateinit var orientationHelper: EnhancedGyroscopeOrientationHelper
    /**
     * Tags the vibration permission request so onRequestPermissionsResult handles only its own
     * result.
     */
    private val PERMISSION_REQUEST_CODE = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main2)

        // 初始化视图
        initViews()

        // 设置事件监听
        setupEventListeners()

        // 初始化陀螺仪助手
        orientationHelper = EnhancedGyroscopeOrientationHelper(this)
        // Registered before onResume starts listening, so the first angle updates already reach
        // this activity.
        orientationHelper.setOrientationListener(this)

        // 检查权限
        checkPermissions()
    }

    private fun initViews() {
        tvHorizontalAngle = findViewById(R.id.tv_horizontal_angle)
        tvVerticalAngle = findViewById(R.id.tv_vertical_angle)
        progressHorizontal = findViewById(R.id.progress_horizontal)
        progressVertical = findViewById(R.id.progress_vertical)
        etErrorTolerance = findViewById(R.id.et_error_tolerance)
        etVibrationThreshold = findViewById(R.id.et_vibration_threshold)
        switchVibration = findViewById(R.id.switch_vibration)
    }

    private fun setupEventListeners() {
        // 误差范围输入监听
        etErrorTolerance.setOnEditorActionListener { _, _, _ ->
            try {
                // Runs only when the keyboard editor action fires, not on each keystroke; empty or
                // non-numeric text throws NumberFormatException, and then the helper is not
                // updated.
                val tolerance = etErrorTolerance.text.toString().toFloat()
                orientationHelper.setErrorTolerance(tolerance)
            } catch (e: NumberFormatException) {
                Toast.makeText(this, "请输入有效的数值", Toast.LENGTH_SHORT).show()
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }

        // 震动阈值输入监听
        etVibrationThreshold.setOnEditorActionListener { _, _, _ ->
            try {
                // Same rule as the tolerance field: only text that parses as a Float reaches the
                // helper.
                val threshold = etVibrationThreshold.text.toString().toFloat()
                orientationHelper.setVibrationThreshold(threshold)
            } catch (e: NumberFormatException) {
                Toast.makeText(this, "请输入有效的数值", Toast.LENGTH_SHORT).show()
            }
            false
        }

        // 震动开关监听
        switchVibration.setOnCheckedChangeListener { _, isChecked ->
            orientationHelper.setVibrationEnabled(isChecked)
        }
    }

    private fun checkPermissions() {
        val permissions = arrayOf(Manifest.permission.VIBRATE)
        val permissionsToRequest = permissions.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }

        if (permissionsToRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsToRequest.toTypedArray(), PERMISSION_REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first result is checked, which is VIBRATE because it is the sole permission
            // requested; an empty result array, as when the request is interrupted, shows no
            // message.
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "需要振动权限以提供完整功能", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with stopListening in onPause, so sensor updates stop while the screen is not in
        // the foreground.
        orientationHelper.startListening()
    }

    override fun onPause() {
        super.onPause()
        orientationHelper.stopListening()
    }

    override fun onDestroy() {
        super.onDestroy()
        orientationHelper.release()
    }

    override fun onAngleChanged(horizontalAngle: Float, verticalAngle: Float) {
        // Views are changed only inside runOnUiThread, whichever thread delivers the callback.
        runOnUiThread {
            // 更新角度显示
            tvHorizontalAngle.text = String.format("%.2f°", horizontalAngle)
            // 水平方向进度条（-90° 到 90°，映射到 0-1800）
            val horizontalProgress = ((horizontalAngle + 90) * 10).toInt()
                .coerceIn(0, 1800)
            progressHorizontal.progress = horizontalProgress

            // 垂直方向角度
            tvVerticalAngle.text = String.format("%.2f°", verticalAngle)

            // 垂直方向进度条（-90° 到 90°，映射到 0-1800）
            val verticalProgress = ((verticalAngle + 90) * 10).toInt()
                .coerceIn(0, 1800)
            progressVertical.progress = verticalProgress
        }
    }

    override fun onVibrationTriggered(horizontalAngle: Float, verticalAngle: Float) {
        // Shows a short toast with both angles to two decimals each time the helper reports a
        // vibration event.
        runOnUiThread {
            // 可以在这里添加额外的UI反馈，如闪烁效果等
            Toast.makeText(
                this,
                "检测到偏差: 水平${String.format("%.2f", horizontalAngle)}°, 垂直${String.format("%.2f", verticalAngle)}°",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
