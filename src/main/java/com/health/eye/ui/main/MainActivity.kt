/*
 * Hosts four tab pages in one container, creating each page on first visit and afterwards only
 * hiding and showing it, so page instances and their state survive tab switches. The bottom
 * navigation listener maps each menu id to an index for switchFragment, which keeps fragments,
 * currentIndex and currentFragment in step. onCreate must refill fragments from the
 * FragmentManager before the first switch, using the index tags that switchFragment assigns. Back
 * presses need two taps within two seconds to exit, and activity results are passed to the
 * PaymentManager singleton, whose outcome reaches payCallback.
 */
package com.health.eye.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.health.eye.R
import com.health.eye.databinding.ActivityMainBinding
import com.health.eye.pay.PayCallback
import com.health.eye.pay.PaymentManager
import com.health.eye.pay.alipay.AliPayParams
import com.health.eye.pay.tencent.WxPayParams
import com.health.eye.service.ReminderService
import com.health.eye.ui.main.home.RelaxFragment
import com.health.eye.ui.main.mine.MineFragment
import com.health.eye.ui.main.practice.PracticeFragment
import com.health.eye.ui.main.resource.ResourceFragment

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    /**
     * Slot i holds the page for tab i (0 to 3), and i.toString() is also its fragment tag; a slot
     * stays null until the page is created or restored.
     */
    private val fragments = arrayOfNulls<Fragment>(4)
    /**
     * -1 matches no tab, so the first switchFragment call is never skipped by its equality check.
     */
    private var currentIndex = -1
    private var currentFragment: Fragment? = null

    // 双击退出逻辑
    private var backPressedTime: Long = 0

    // 1. 定义支付回调
    private val payCallback = object : PayCallback {
        override fun onSuccess() {
            // runOnUiThread moves each toast onto the main thread, whichever thread PaymentManager
            // reports from.
            runOnUiThread { ToastUtils.showShort("支付成功") }
        }
        override fun onFailure(errorMsg: String) {
            runOnUiThread { ToastUtils.showShort("支付失败") }
        }
        override fun onCancel() {
            runOnUiThread { ToastUtils.showShort("支付取消") }
        }
    }

    // 处理返回键（双击退出）
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Example: a first press at 10000 ms stores 10000; a second at 11500 satisfies 12000 >
        // 11500 and exits, while one at 12500 only shows the toast again. The initial 0 means the
        // first press normally just shows the toast.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed()
            try {
                // 退出应用时停止服务
                ReminderService.stopService(this)
                finishAffinity()
                System.exit(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ToastUtils.showShort("再按一次退出应用")
        }
        // Runs on both branches, so every press restarts the two-second window.
        backPressedTime = System.currentTimeMillis()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        val navView: BottomNavigationView = binding.navView
        // A null tint list draws the icons in their own colours instead of tinting them by
        // selection state.
        navView.itemIconTintList = null
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

        // 重建（旋转、进程恢复）时取回已恢复的页面，不再叠加新的实例
        fragments.indices.forEach { fragments[it] = supportFragmentManager.findFragmentByTag(it.toString()) }
        // Only a restored page left visible counts as current; on a fresh start every slot is
        // null, so this is null.
        currentFragment = fragments.firstOrNull { it?.isHidden == false }
        // On a fresh start indexOf(null) finds slot 0, so tab 0 is shown; if every slot is
        // restored but none is visible, indexOf gives -1 and is clamped to 0.
        switchFragment(fragments.indexOf(currentFragment).coerceAtLeast(0))
    }

    private val mOnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_relax -> {
                    switchFragment(0)
                    true
                }
                R.id.navigation_practice -> {
                    switchFragment(1)
                    true
                }
                R.id.navigation_resource -> {
                    switchFragment(2)
                    true
                }
                R.id.navigation_mine -> {
                    switchFragment(3)
                    true
                }
                else -> false
            }
        }

    /**
     * Hides the current page, creates the target page if needed, then adds or shows it, all in a
     * single transaction.
     */
    private fun switchFragment(index: Int) {
        // Repeated taps on the tab already shown do nothing.
        if (index == currentIndex) return

        val transaction = supportFragmentManager.beginTransaction()
        currentFragment?.let { transaction.hide(it) }

        if (fragments[index] == null) {
            val fragment = when (index) {
                0 -> RelaxFragment()
                1 -> PracticeFragment()
                2 -> ResourceFragment()
                3 -> MineFragment()
                else -> PracticeFragment()
            }
            fragments[index] = fragment
        }

        val targetFragment = fragments[index]
        if (targetFragment != null) {
            if (targetFragment.isAdded) {
                transaction.show(targetFragment)
            } else {
                // The index tag is what onCreate looks up after recreation; without it restored
                // pages would be stacked under new instances.
                transaction.add(R.id.nav_host_fragment_activity_main, targetFragment, index.toString())
            }
            currentFragment = targetFragment
            currentIndex = index
        }
        transaction.commit()
    }

    // 将支付结果交给 PaymentManager 处理
    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code is passed on; which ones are payment results is decided inside
        // PaymentManager.
        PaymentManager.getInstance().handlePayResult(requestCode, resultCode, data)
    }

    //支付宝
    fun startAliPay() {
        // 1. 初始化
        PaymentManager.getInstance().init(this, PaymentManager.PayChannel.ALIPAY)

        // 2. 构造参数
        val params = AliPayParams(
            "ORDER_123456",
            "0.01",
            "app_id=2021000000000000&biz_content=%7B%22out_trade_no%22%3A%22ORDER_123456%22%2C%22product_code%22%3A%22FAST_INSTANT_TRADE_PAY%22%2C%22subject%22%3A%22测试商品%22%2C%22total_amount%22%3A%220.01%22%7D&charset=utf-8&format=json&method=alipay.trade.app.pay&sign=xxxxxxxxx&timestamp=2023-10-26+12%3A00%3A00&version=1.0"
        )

        // 3. 发起支付
        PaymentManager.getInstance().pay(params, payCallback)
    }

    //微信
    fun startWxPay(params: WxPayParams) {
        // 1. 初始化
        PaymentManager.getInstance().init(this, PaymentManager.PayChannel.WECHAT)

        // 2. 构造测试参数（传入的 params 未被使用）
        val params = WxPayParams(
            orderId = "ORDER_123456",
            amount = "0.01",
            appId = "wx88888888",
            partnerId = "1234567890",
            prepayId = "wx202310261234567890",
            packageValue = "Sign=WXPay",
            nonceStr = "abcdefg123456",
            timestamp = "1698300000",
            sign = "xxxxxxxxx"
        )

        // 3. 发起支付
        PaymentManager.getInstance().pay(params, payCallback)
    }


}
