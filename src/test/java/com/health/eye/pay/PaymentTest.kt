/*
 * Tests payment: WeChat and Alipay started from MainActivity, the two strategies' result mapping,
 * and a PaymentManager before setup. `onMainActivity` starts a local backend, waits for the relax
 * tab's data and stops the backend afterwards. `ShadowPayTask` replaces the Alipay SDK call with
 * whatever the test puts in `answer`. `Resp` fakes a WeChat response delivered through an intent
 * extra. One callback records every outcome, marking any that arrive off the main thread.
 */
package com.health.eye.pay

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.health.eye.R
import com.health.eye.latestToast
import com.health.eye.pay.alipay.AliPayParams
import com.health.eye.pay.alipay.AliPaymentStrategy
import com.health.eye.pay.tencent.WxPayParams
import com.health.eye.pay.tencent.WxPaymentStrategy
import com.health.eye.startBackend
import com.health.eye.ui.main.MainActivity
import com.health.eye.waitUntil
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
class PaymentTest {

    private val wxParams = WxPayParams(
        orderId = "ORDER_1", amount = "0.01", appId = "wx1", partnerId = "1", prepayId = "wx2",
        packageValue = "Sign=WXPay", nonceStr = "n", timestamp = "1", sign = "s"
    )
    private val aliParams = AliPayParams("ORDER_1", "0.01", "app_id=1&biz_content=%7B%7D")

    /** Runs the block on a started MainActivity, once its relax tab has its answer from the backend stand-in. */
    private fun onMainActivity(block: (MainActivity) -> Unit) {
        val backend = startBackend()
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            waitUntil { main.findViewById<TextView>(R.id.tv_relax_time).text == "0" }
            block(main)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun weChatPayWithoutWeChatFails() = onMainActivity { main ->
        main.startWxPay(wxParams)
        // Robolectric has no WeChat installed, so the payment fails at once with a toast.
        assertEquals("支付失败", latestToast())
    }

    @Test
    fun alipayComesBackUnpaid() = onMainActivity { main ->
        main.startAliPay()
        // Without the shadow, the result arrives asynchronously and maps to a cancel toast.
        waitUntil { latestToast() == "支付取消" }
    }

    /** The Alipay SDK answering as the test sets it: only tests make an order paid. */
    @Implements(PayTask::class)
    class ShadowPayTask {
        companion object {
            /**
             * Shared by every PayTask shadow, so the test sets it before each `pay`; while null,
             * `payV2` returns null.
             */
            var answer: Map<String, String>? = null
        }

        @Implementation
        fun payV2(orderInfo: String, isShowPayLoading: Boolean): Map<String, String>? = answer
    }

    /** A WeChat response of the given type, as the Parcelable "resp" extra handleResult reads. */
    private class Resp(private val kind: Int, code: Int, str: String? = null) : PayResp(), Parcelable {
        init {
            errCode = code
            errStr = str
        }

        override fun getType() = kind
        override fun describeContents() = 0
        /**
         * Writes nothing: the object only travels inside an in-process intent.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    @Test
    @Config(shadows = [ShadowPayTask::class])
    fun strategiesMapTheirResultsAndThePaymentManagerRefusesWhatItCannotPay() {
        val outcomes = mutableListOf<String>()
        val callback = object : PayCallback {
            private fun record(outcome: String) {
                // A result delivered on a worker thread gets a suffix, so the list comparisons
                // also check the thread.
                outcomes += if (Looper.myLooper() == Looper.getMainLooper()) outcome else "$outcome off the main thread"
            }
            override fun onSuccess() = record("success")
            override fun onCancel() = record("cancel")
            override fun onFailure(errorMsg: String) = record(errorMsg)
        }

        val wx = WxPaymentStrategy(RuntimeEnvironment.getApplication())
        // Parameters of the other channel's type are refused. The WeChat params then fail because
        // no WeChat is installed.
        wx.pay(aliParams, callback)
        wx.pay(wxParams, callback)
        fun handled(resp: BaseResp?) = wx.handleResult(Intent().apply { if (resp != null) putExtra("resp", resp as Parcelable) })
        // Any type-5 response is consumed whatever its code, and a wrong type or a missing `resp`
        // extra is not. Only the three consumed ones reach the callback.
        assertEquals(listOf(true, true, true, false, false), listOf(
            handled(Resp(5, BaseResp.ErrCode.ERR_OK)),
            handled(Resp(5, BaseResp.ErrCode.ERR_USER_CANCEL)),
            handled(Resp(5, BaseResp.ErrCode.ERR_COMM, "签名错误")),
            handled(Resp(1, BaseResp.ErrCode.ERR_OK)),
            handled(null)
        ))
        assertEquals(listOf("参数错误：请使用WxPayParams", "未安装微信客户端", "success", "cancel", "支付失败：签名错误"), outcomes)

        outcomes.clear()
        val ali = AliPaymentStrategy(Robolectric.buildActivity(Activity::class.java).setup().get())
        ali.pay(wxParams, callback)
        ShadowPayTask.answer = mapOf("resultStatus" to "9000")
        // Status "9000" maps to success; the SDK call runs off the main thread, hence the wait.
        ali.pay(aliParams, callback)
        waitUntil { outcomes.size == 2 }
        ShadowPayTask.answer = mapOf("resultStatus" to "4000", "memo" to "订单支付失败")
        // Any other status fails with the `memo` text.
        ali.pay(aliParams, callback)
        waitUntil { outcomes.size == 3 }
        assertEquals(listOf("参数错误：请使用AliPayParams", "success", "支付失败：订单支付失败"), outcomes)
        // The Alipay strategy does not handle an empty result intent.
        assertFalse(ali.handleResult(Intent()))

        // a fresh manager, before any channel is set up
        outcomes.clear()
        // The private constructor is called by reflection to get a fresh manager instead of any
        // shared instance.
        val manager = PaymentManager::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        manager.pay(wxParams, callback)
        assertEquals(listOf("支付渠道未初始化"), outcomes)
        // Before `init`, `pay` reports that no channel is set up and `handlePayResult` returns
        // false.
        assertFalse(manager.handlePayResult(0, 0, Intent()))
        assertThrows(IllegalArgumentException::class.java) {
            // Initialising the Alipay channel with the Application context throws
            // IllegalArgumentException.
            manager.init(RuntimeEnvironment.getApplication(), PaymentManager.PayChannel.ALIPAY)
        }
    }
}
