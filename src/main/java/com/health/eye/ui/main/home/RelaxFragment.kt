/*
 * Shows the eye-relax screen: the start and stop buttons drive ReminderService, a local broadcast
 * receiver shows the countdown it sends, and a check-in count is fetched through RelaxViewModel.
 * initView registers the COUNTDOWN_UPDATE receiver through initReceiver, and onDestroyView
 * unregisters it. The start and stop handlers swap the visibility of ivStart, btnStop and tvTime,
 * so only one of the two buttons shows at a time. loadData needs viewModel to be set by initData
 * before it runs. On Android 13 and above, the screen asks for notification permission once the
 * view is built.
 */
package com.health.eye.ui.main.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.health.eye.R
import com.health.eye.base.BaseFragment
import com.health.eye.databinding.FragmentRelaxBinding
import com.health.eye.service.ReminderService
import com.health.eye.ui.main.home.dialog.RelaxConfigDialog
import com.health.eye.ui.survey.SurveyStartActivity
import com.health.eye.util.NotificationPermissionHelper
import com.health.eye.util.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RelaxFragment : BaseFragment<FragmentRelaxBinding>() {

    private var viewModel: RelaxViewModel? = null
    private var countdownReceiver: BroadcastReceiver? = null


    private var isServiceRunning = false // 是否服务正在运行

    override fun getLayoutId() = R.layout.fragment_relax

    /**
     * Copies args onto a fresh fragment only when they are non-null; otherwise the new fragment's
     * arguments stay null.
     */
    fun newInstance(args: Bundle?): RelaxFragment {
        val fragment = RelaxFragment()
        if (args != null) {
            fragment.arguments = args
        }
        return fragment
    }

    fun initReceiver() {

        // 初始化广播接收器
        countdownReceiver = object : BroadcastReceiver() {
            // Handles only the COUNTDOWN_UPDATE action; a missing remaining_time extra reads as 0
            // before TimeUtils formats it, and a null binding just skips the update.
            override fun onReceive(context: Context, intent: Intent) {
                if ("COUNTDOWN_UPDATE" == intent.action) {
                    val remainingTime = intent.getLongExtra("remaining_time", 0)
                    val isRelaxing = intent.getBooleanExtra("is_relaxing", false)

                    // 更新倒计时显示
                    val timeString = TimeUtils.formatTimeString(remainingTime)
                    binding?.tvTime?.text = timeString
                }
            }
        }

        // 注册广播接收器
        val filter = IntentFilter("COUNTDOWN_UPDATE")
        // When the fragment has no context, the receiver object is still created but never
        // registered.
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(countdownReceiver as BroadcastReceiver, filter)
        }
    }

    override fun initData() {
        viewModel = ViewModelProvider(this)[RelaxViewModel::class.java]
        binding!!.viewModel = viewModel
    }

    override fun initView() {

        initReceiver()


        // 检查通知权限
        activity?.let {
            // Notification permission is a runtime permission only from API 33 (TIRAMISU), so
            // older devices skip both the check and the request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !NotificationPermissionHelper.isNotificationPermissionGranted(it)) {
                // 请求权限
                NotificationPermissionHelper.requestNotificationPermission(it, REQUEST_CODE_NOTIFICATION)
            }
        }

        // 开启提醒服务
        binding!!.ivStart.setOnClickListener {
            // The UI switches right away without waiting for the service to confirm; tvTime shows
            // this fixed text until the first COUNTDOWN_UPDATE broadcast replaces it.
            ReminderService.startService(context)
            binding?.ivStart?.visibility = View.GONE
            binding?.btnStop?.visibility = View.VISIBLE
            binding?.tvTime?.text="19:59"
            binding?.tvTime?.visibility=View.VISIBLE
            ToastUtils.showShort("护眼放松提醒已开启")
        }
        binding?.btnStop?.setOnClickListener {
            // Resets tvTime to "--:--" and hides it, returning the screen to the same state as
            // before start was pressed.
            ReminderService.sendStopCommand(context)
            binding?.btnStop?.visibility = View.GONE
            binding?.ivStart?.visibility = View.VISIBLE
            binding?.tvTime?.text="--:--"
            binding?.tvTime?.visibility     = View.GONE
            ToastUtils.showShort("护眼放松提醒已关闭")
        }

        binding!!.ivBtnSound.setOnClickListener {
            // The dialog is built only while the fragment is attached, since it needs a non-null
            // context.
            context?.let { ctx -> RelaxConfigDialog(ctx).show() }
        }

        // 跳转到问卷测试页面
        binding!!.btnDoEyeTest.setOnClickListener {
            // Uses request code 0; onActivityResult below only calls super, so the survey result
            // is not read here.
            startActivityForResult(Intent(activity, SurveyStartActivity::class.java), 0)
        }

        loadData()





    }

    fun loadData() {

        // Runs in the fragment's lifecycleScope, so the request is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            val result = viewModel!!.getCheckFromServer()
            launch(Dispatchers.Main) {
                if (result.isSuccess) {
                    // Reads checkInCount straight from the response rather than from the
                    // ViewModel's LiveData; for example, a response whose data holds 5 shows "5".
                    val days = result.getOrNull()?.data?.checkInCount
                    binding!!.tvRelaxTime.text = days.toString()
                } else {
                    ToastUtils.showShort("获取数据失败")
                }
            }
        }

    }



    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_NOTIFICATION) {
            // An empty grantResults array, as when the request is interrupted, is treated the same
            // as a denial and shows the toast.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 通知权限已授予
                Log.e("TAG", "通知权限已授予")

            } else {
                // 权限被拒绝，提示用户
                ToastUtils.showShort("请授予通知权限,以便本App能给您提供更好的服务")
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        var ACTION_BROADCAST = "REQUEST_NOTIFICATION_PERMISSION"
        /**
         * Must match the request code passed to requestNotificationPermission in initView for the
         * check in onRequestPermissionsResult to match.
         */
        const val REQUEST_CODE_NOTIFICATION = 100
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d(" relax onDestroy")

    }

    /**
     * Unregisters in onDestroyView, not onDestroy, to pair with the registration made in initView
     * for this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.d(" relax onDestroyView")
        // 注销广播接收器
        context?.let {
            countdownReceiver?.let { receiver ->
                LocalBroadcastManager.getInstance(it).unregisterReceiver(
                    receiver
                )
            }
        }
    }

}
