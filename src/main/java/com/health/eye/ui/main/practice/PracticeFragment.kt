/*
 * Shows a practice screen with an endlessly looping text banner and three alarm slots whose times
 * are kept in the "function_config" preferences under alarm_1 to alarm_3. onCreateView binds the
 * views, fills the banner and its dot indicators, loads the saved times into the slots and wires
 * the clicks, while a page-change callback keeps the dots in step with the banner. A slot click
 * goes through dealWithClock, which either asks the user to join VIP or, when isVip is set, opens
 * TimeSetDialog for an empty slot or a modify/delete dialog for a filled one. Both of those paths
 * write the preferences and then schedule or remove an alarm through alarmDeal. Auto-scroll runs
 * on the main-thread handler from onResume until onPause.
 */
package com.health.eye.ui.main.practice

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.health.eye.R
import com.health.eye.alarm.AlarmBean
import com.health.eye.alarm.AlarmDeal
import com.health.eye.databinding.FragmentPracticeBinding
import com.health.eye.dialog.CustomDialog
import com.health.eye.ui.main.home.dialog.TimeSetDialog
import com.health.eye.ui.main.practice.dialog.JoinVipBottomDialog
import com.health.eye.ui.main.practice.dialog.PracticeConfigDialog
import com.health.eye.util.TimeUtils

class PracticeFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window, so
     * callbacks that may run late read _binding instead.
     */
    private var _binding: FragmentPracticeBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewPager: ViewPager2
    private lateinit var indicatorContainer: LinearLayout
    private val textData = listOf(
        TextBanner("公告1", "新用户注册即可领取100元优惠券，有效期7天"),
        TextBanner("活动通知", "周末限时折扣：全场商品8折起，先到先得"),
        TextBanner("系统更新", "V2.3.0版本已发布，优化了性能并修复已知问题")
    )
    /**
     * Uses the main looper so the scroll task changes views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Moves forward one page and then reposts itself every 4000 ms, so the loop runs until
     * removeCallbacks stops it in onPause or onDestroyView. Because the adapter reports
     * Int.MAX_VALUE pages, adding 1 keeps moving forward without reaching an end in practice.
     */
    private val autoScrollTask = object : Runnable {
        override fun run() {
            viewPager.currentItem = viewPager.currentItem + 1
            handler.postDelayed(this, 4000)
        }
    }

    /**
     * Gates every slot click in dealWithClock and the VIP sheet shown after the practice button;
     * it starts false and only the second slot's click handler sets it to true.
     */
    private var isVip = false

    /**
     * One instance serves both bootAlarm and closeAlarm, so alarms are added and removed through
     * the same object.
     */
    private val alarmDeal = AlarmDeal()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dashboardViewModel =
            ViewModelProvider(this).get(PracticeViewModel::class.java)

        // attachToParent is false because the fragment returns root and the framework attaches it.
        _binding = FragmentPracticeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        viewPager = binding.textViewPager
        indicatorContainer = binding.indicatorContainer

        // 初始化ViewPager2
        initViewPager()
        // 初始化指示器
        initIndicators()

        // 初始化闹钟界面数据
        initClock()

        // 监听页面切换，更新指示器
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Maps the virtual page back to a data index; for example, page 3001 with 3
                // entries gives 1.
                val realPosition = position % textData.size
                updateIndicators(realPosition)
            }
        })

        // 设置点击事件
        binding.tvExperience.setOnClickListener {
            context?.let { ctx -> PracticeConfigDialog(ctx) }?.show()
        }
        binding.btnPracticeNow.setOnClickListener {
            ToastUtils.showShort("开始练习")
            if (!isVip) context?.let { ctx -> JoinVipBottomDialog(ctx) }?.show()
        }
        binding.layoutClock1.setOnClickListener {
            // Uses _binding? rather than binding, so a click that arrives after the view is torn
            // down passes null instead of throwing.
            dealWithClock(_binding?.tvClock1)
        }
        binding.layoutClock2.setOnClickListener {
            isVip = true
            dealWithClock(_binding?.tvClock2)
        }
        binding.layoutClock3.setOnClickListener {
            dealWithClock(_binding?.tvClock3)
        }

        return root
    }

    /**
     * 处理设置闹钟事件
     */
    private fun dealWithClock(tv: TextView?) {
        if (!isVip) {
            // 未开通会员，提示开通会员
            showJoinVipDialog()
        } else {
            // 已开通会员
            val time = tv?.text
            when {
                // 未设置闹钟，直接设置
                time.isNullOrEmpty() || time == getString(R.string.clock_placeholder) -> {
                    configClock(tv)
                }

                // 已设置闹钟，提示删除/重设
                else -> {
                    // time is non-null here, because the first branch already handled null.
                    showDeleteClock(tv, time.toString())
                }
            }
        }
    }

    /**
     * 初始化闹钟界面数据
     */
    private fun initClock() {
        // Each slot shows its saved time, or the placeholder when the key is missing or empty;
        // dealWithClock later relies on this placeholder to tell empty slots from filled ones.
        val placeholder = getString(R.string.clock_placeholder)
        val spUtils = SPUtils.getInstance("function_config")
        var timeStr = spUtils.getString("alarm_1", "")
        if (TextUtils.isEmpty(timeStr)) {
            binding.tvClock1.text = placeholder
        } else {
            binding.tvClock1.text = timeStr
        }

        timeStr = spUtils.getString("alarm_2", "")
        if (TextUtils.isEmpty(timeStr)) {
            binding.tvClock2.text = placeholder
        } else {
            binding.tvClock2.text = timeStr
        }

        timeStr = spUtils.getString("alarm_3", "")
        if (TextUtils.isEmpty(timeStr)) {
            binding.tvClock3.text = placeholder
        } else {
            binding.tvClock3.text = timeStr
        }
    }

    /**
     * 提示开通会员弹窗
     */
    private fun showJoinVipDialog() {
        context?.let {
            CustomDialog(it).apply {
                setTitle("提示")
                setMessage("您需要开通会员才能进行操作,是否开通会员？")
                // Confirm first closes this dialog, then opens the join-VIP sheet with the
                // fragment's context, which is null if the fragment has detached.
                setOnConfirmClickListener {
                    dismiss()
                    // 显示开通会员底部弹窗
                    this@PracticeFragment.context?.let { ctx -> JoinVipBottomDialog(ctx) }?.show()
                }
                show()
            }
        }
    }

    /**
     * 删除闹钟操作
     * 数据删除，取消闹钟，弹出吐司提示
     */
    private fun showDeleteClock(tv: TextView?, time: String) {
        context?.let {
            CustomDialog(it).apply {
                setTitle("提示")
                setMessage("您已设置闹钟。你可以修改闹钟时间或删除该闹钟。")
                setCancelButtonText("修改")
                setConfirmButtonText("删除")
                setOnCancelClickListener {
                    dismiss()
                    // 重新设置闹钟
                    configClock(tv)
                }
                setOnConfirmClickListener {
                    dismiss()
                    // 删除闹钟
                    tv?.text = getString(R.string.clock_placeholder)
                    val spUtils = SPUtils.getInstance("function_config")
                    // The slot's view id selects the preference key; any id other than the first
                    // two maps to alarm_3.
                    tv?.let { view ->
                        when (view.id) {
                            R.id.tv_clock_1 -> spUtils.remove("alarm_1")
                            R.id.tv_clock_2 -> spUtils.remove("alarm_2")
                            else -> spUtils.remove("alarm_3")
                        }
                    }
                    // Turns the displayed text back into an hour and a minute, so closeAlarm
                    // rebuilds the same id that bootAlarm used.
                    val timeArray = TimeUtils.parseTimeWithLocalTime(time)
                    closeAlarm(timeArray[0], timeArray[1])
                    ToastUtils.showShort("$time 闹钟已删除")
                }
                show()
            }
        }
    }


    /**
     * 开启闹钟
     */
    private fun bootAlarm(hour: Int, minute: Int) {
        // The id is minutes since midnight; for example, 07:30 gives 7*60+30 = 450, and closeAlarm
        // derives the same value to remove this alarm.
        alarmDeal.updateAlarm(AlarmBean(hour, minute, id = hour * 60L + minute))
    }

    /**
     * 取消闹钟
     */
    private fun closeAlarm(hour: Int, minute: Int) {
        alarmDeal.removeAlarm(hour * 60L + minute)
    }

    private fun configClock(tv: TextView?) {
        context?.let {
            // 弹出配置闹钟的弹窗
            TimeSetDialog(it, object : TimeSetDialog.Callback {
                override fun onTimeSet(hour: Int, minute: Int) {
                    // 数据存储，根据点击的id来判断存储在哪个位置
                    val time = TimeUtils.formatTimeWithLocalTime(hour, minute)
                    tv?.text = time
                    val spUtils =
                        SPUtils.getInstance("function_config")
                    tv?.let { view ->
                        when (view.id) {
                            R.id.tv_clock_1 -> spUtils.put("alarm_1", time)
                            R.id.tv_clock_2 -> spUtils.put("alarm_2", time)
                            else -> spUtils.put("alarm_3", time)
                        }
                    }
                    bootAlarm(hour, minute)
                    ToastUtils.showShort("设置闹钟成功")
                }

                // Dismissing the dialog leaves the slot text and the preferences unchanged.
                override fun onCancel() {
                }
            }).show()
        }
    }

    /**
     * 初始化ViewPager2
     */
    private fun initViewPager() {
        val adapter = TextBannerAdapter(textData)
        viewPager.adapter = adapter
        // 设置初始位置（支持无限滚动的起始位置）
        viewPager.currentItem = textData.size * 1000
        // 设置方向为水平
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
    }

    /**
     * 初始化指示器
     */
    private fun initIndicators() {
        // Cleared first so that a repeat call does not add a second row of dots.
        indicatorContainer.removeAllViews()
        // Adds one 6 dp dot with 3 dp side margins per banner entry; the dot at index 0 starts
        // selected.
        textData.forEachIndexed { index, _ ->
            val indicator = View(context).apply {
                layoutParams = LinearLayout.LayoutParams(dp2px(6), dp2px(6)).apply {
                    marginStart = dp2px(3)
                    marginEnd = dp2px(3)
                }
                background = if (index == 0) {
                    resources.getDrawable(R.drawable.indicator_selected)
                } else {
                    resources.getDrawable(R.drawable.indicator_unselected)
                }
            }
            indicatorContainer.addView(indicator)
        }
    }

    /**
     * 更新指示器
     */
    private fun updateIndicators(selectedPosition: Int) {
        (0 until textData.size).forEach { index ->
            val indicator = indicatorContainer.getChildAt(index)
            // Child order matches textData order, because initIndicators added exactly one dot per
            // entry.
            indicator.background = if (index == selectedPosition) {
                resources.getDrawable(R.drawable.indicator_selected)
            } else {
                resources.getDrawable(R.drawable.indicator_unselected)
            }
        }
    }

    /**
     * 转换dp到px
     */
    private fun dp2px(dp: Int): Int {
        // The result is truncated; for example, 6 dp at density 2.75 gives 16.5, which is returned
        // as 16.
        val scale = resources.displayMetrics.density
        return (dp * scale).toInt()
    }

    override fun onResume() {
        super.onResume()
        // Schedules the first scroll 4000 ms after the screen resumes; onPause removes it, so
        // tasks do not pile up across resumes.
        handler.postDelayed(autoScrollTask, 4000)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(autoScrollTask)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Drops any pending scroll task so that it cannot run after the views are released.
        handler.removeCallbacksAndMessages(null)
    }
}
