/*
 * Displays a bubble level. The helper object reports horizontal and vertical angles through the
 * listener callbacks. Each report updates two text labels with one decimal place and moves a
 * bubble image inside a circle view. The helper is created in onCreate, started in onResume,
 * stopped in onPause and released in onDestroy, so angles arrive only while the screen is in the
 * foreground. The VIBRATE permission is requested at startup. Toasts announcing a level or
 * vertical pose share one timestamp, which keeps them at least two seconds apart.
 */
package com.health.eye

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.health.eye.util.EnhancedGyroscopeOrientationHelper
import kotlin.math.abs

class MainActivity3 : AppCompatActivity(), EnhancedGyroscopeOrientationHelper.OrientationListener {

    // UI组件
    private lateinit var tvHorizontalAngle: TextView
    private lateinit var tvVerticalAngle: TextView
    private lateinit var ivBubble: ImageView
    private lateinit var vCircle: View

    // 核心组件
    private lateinit var orientationHelper: EnhancedGyroscopeOrientationHelper

    // 权限请求码
    private val PERMISSION_REQUEST_CODE = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main3)

        initViews()
        setupEventListeners()
        // Must be built before onResume runs, because onResume calls startListening on it without
        // a null check.
        orientationHelper = EnhancedGyroscopeOrientationHelper(this)
        orientationHelper.setOrientationListener(this)
        checkPermissions()
    }

    private fun initViews() {
        tvHorizontalAngle = findViewById(R.id.tv_horizontal_angle)
        tvVerticalAngle = findViewById(R.id.tv_vertical_angle)
        ivBubble = findViewById(R.id.iv_bubble)
        vCircle = findViewById(R.id.v_circle)

        // 初始时将气泡放在圆心位置（布局完成后才有尺寸）
        vCircle.post {
            // By the time this runs, the circle and bubble have real sizes. With a 400 px circle
            // and a 40 px bubble, x becomes 400/2 - 40/2 = 180, the same spot moveBubble computes
            // for zero angles.
            val circleWidth = vCircle.width
            val circleHeight = vCircle.height

            ivBubble.x = (circleWidth / 2 - ivBubble.width / 2).toFloat()
            ivBubble.y = (circleHeight / 2 - ivBubble.height / 2).toFloat()
        }
    }

    private fun setupEventListeners() {
    }

    private fun checkPermissions() {
        val permissions = arrayOf(
            android.Manifest.permission.VIBRATE,
        )

        // Keeps only the permissions not yet granted, so nothing is requested when everything is
        // already held.
        val permissionsToRequest = permissions.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }

        if (permissionsToRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this, 
                permissionsToRequest.toTypedArray(), 
                PERMISSION_REQUEST_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only index 0 is checked. That is enough because the request above carries a single
            // permission.
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "需要震动权限以提供完整功能", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 开始监听方向变化
        orientationHelper.startListening()
    }

    override fun onPause() {
        super.onPause()
        // 停止监听方向变化
        orientationHelper.stopListening()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 释放资源
        orientationHelper.release()
    }

    // OrientationListener实现
    override fun onAngleChanged(horizontalAngle: Float, verticalAngle: Float) {
        // View properties may only be changed on the main thread. runOnUiThread runs the block at
        // once when already on it and posts it otherwise.
        runOnUiThread {
            tvHorizontalAngle.text = String.format("%.1f°", horizontalAngle)
            tvVerticalAngle.text = String.format("%.1f°", verticalAngle)

            // 更新气泡位置
            moveBubble(horizontalAngle, verticalAngle)
        }
    }

    override fun onVibrationTriggered(horizontalAngle: Float, verticalAngle: Float) {
        runOnUiThread {
        }
    }

    /**
     * 根据角度移动气泡
     * @param horizontalAngle 水平角度
     * @param verticalAngle 垂直角度
     */
    private fun moveBubble(horizontalAngle: Float, verticalAngle: Float) {
        // 获取圆形的尺寸
        val circleWidth = vCircle.width
        // The sizes are read on every call, so a resized layout is picked up without caching.
        val circleHeight = vCircle.height
        
        // 获取气泡的尺寸
        val bubbleWidth = ivBubble.width
        val bubbleHeight = ivBubble.height
        
        // 计算气泡的移动距离
        // 将角度转换为移动距离，90度对应圆形半径
        val moveX = (circleWidth / 2) * (horizontalAngle / 90f)
        // circleHeight / 2 is integer division done before the Float multiply. With a 400 px
        // circle and 45°, moveX = 200 * 0.5 = 100.
        val moveY = (circleHeight / 2) * (verticalAngle / 90f)
        
        // 计算气泡的最终位置
        // 确保气泡不会超出圆形边界
        val maxMoveX = (circleWidth / 2 - bubbleWidth / 2).toFloat()
        // The limit is the distance from the bubble's centred position to the circle's edge. With
        // 400 and 40 it is 180, so the bubble always stays inside.
        val maxMoveY = (circleHeight / 2 - bubbleHeight / 2).toFloat()
        val minMoveX = -(circleWidth / 2 - bubbleWidth / 2).toFloat()
        val minMoveY = -(circleHeight / 2 - bubbleHeight / 2).toFloat()
        
        // 计算新的位置
        val newX = (circleWidth / 2 - bubbleWidth / 2) - moveX.coerceIn(minMoveX, maxMoveX)
        // The clamped offset is subtracted, so a positive angle moves the bubble left or up. With
        // 45° and a 400/40 layout, newX = 180 - 100 = 80. At 90° or more, moveX = 200 is clamped
        // to 180 and newX = 0.
        val newY = (circleHeight / 2 - bubbleHeight / 2) - moveY.coerceIn(minMoveY, maxMoveY)
        
        // 更新气泡位置
        ivBubble.x = newX
        ivBubble.y = newY


        // Being within 1° on both axes counts as level. Otherwise, a vertical angle strictly
        // between 85° and 90° counts as vertical, so exactly 90° shows no toast.
        if (abs(horizontalAngle) <= 1f && abs(verticalAngle) <= 1f) {
            show(false)
        } else if (abs(verticalAngle) < 90f && abs(verticalAngle) > 85f) {
            show(true)
        }

    }
    /**
     * Starts at zero, so the first call to show always passes the two-second check.
     */
    private var lastToastTime = 0L
    private fun show(isVertical: Boolean) {
        val current = System.currentTimeMillis()
        // Any call within 2000 ms of the last shown toast is dropped without resetting the
        // timestamp. A steady stream of level readings therefore yields one toast every two
        // seconds or so.
        if (current - lastToastTime <= 2000) {
            return
        } else {
            lastToastTime = current
        }
        if (isVertical) {
            Toast.makeText(this, "当前处于垂直状态", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "当前处于水平状态", Toast.LENGTH_SHORT).show()
        }
    }


}
