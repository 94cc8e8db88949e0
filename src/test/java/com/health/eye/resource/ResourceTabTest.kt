/*
 * Exercises MainActivity's resource tab and the screens it leads to: the resource list and its pay
 * sheet, the story list, the contribution form and the resource-code dialog. Tests that open the
 * tab run inside onResourceTab, which owns the server's lifetime. openTip clicks a tip row, checks
 * which activity that click started and builds it. Assertions read view text, started intents, the
 * clipboard, toasts and what the server received.
 */
package com.health.eye.resource

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import backend.BackendServer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.health.eye.R
import com.health.eye.idle
import com.health.eye.latestToast
import com.health.eye.openTab
import com.health.eye.sendsForm
import com.health.eye.startBackend
import com.health.eye.ui.main.resource.ResourceCodeDialog
import com.health.eye.ui.protocol.WebActivity
import com.health.eye.ui.resource.ResourceListActivity
import com.health.eye.ui.resource.dialog.PayInfoBottomDialog
import com.health.eye.ui.story.ContributeActivity
import com.health.eye.ui.story.StoryListActivity
import com.health.eye.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ResourceTabTest {

    /** The resource tab of MainActivity; the backend stand-in answers the relax tab MainActivity opens first. */
    private fun <T> onResourceTab(block: (Activity, BackendServer) -> T): T {
        // The server starts before the tab opens and stops in finally, so a failing assertion
        // inside block does not leave it running.
        val backend = startBackend()
        try {
            return block(openTab(R.id.navigation_resource), backend)
        } finally {
            backend.stop()
        }
    }

    /** Clicks the tip at this position and returns the activity it starts, created. */
    private fun <A : Activity> openTip(tab: Activity, position: Int, type: Class<A>): A {
        // row needs a bound holder, so position must be one of the rows already laid out.
        tab.findViewById<RecyclerView>(R.id.recycler_view_tips).row(position).performClick()
        val intent = shadowOf(tab).nextStartedActivity
        // Checked before building, so a click that started a different screen fails here with a
        // class mismatch.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Fails through !! when the position has no bound holder, for example an off-screen row.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Four tips in a two-column grid; the banner image is identified by the resource id its
     * drawable was created from.
     */
    @Test
    fun resourceTabShowsTheBannerAndTipsAndOpensTheResourceList() = onResourceTab { tab, _ ->
        assertEquals(R.mipmap.top_res, shadowOf(tab.findViewById<ImageView>(R.id.iv_banner).drawable).createdFromResId)
        assertEquals("超过50G眼科保健资源汇总", tab.findViewById<TextView>(R.id.tv_banner_title).text)
        assertEquals("都可以通过付费或分享免费获取", tab.findViewById<TextView>(R.id.tv_banner_desc).text)
        val tips = tab.findViewById<RecyclerView>(R.id.recycler_view_tips)
        assertEquals(4, tips.adapter!!.itemCount)
        assertEquals(2, (tips.layoutManager as GridLayoutManager).spanCount)
        assertEquals("欢迎投稿", tips.row(1).findViewById<TextView>(R.id.tv_tile).text)

        tab.findViewById<View>(R.id.btn_get_resource).performClick()
        assertEquals(ResourceListActivity::class.java.name, shadowOf(tab).nextStartedActivity.component!!.className)
    }

    /**
     * Built directly, without the tab or the server. Sharing from the pay sheet must start a
     * chooser that wraps a plain-text SEND intent with the resource's link, and it must dismiss
     * the sheet. The home menu item finishes the list.
     */
    @Test
    fun resourceListShowsItsResourcesAndThePaySheetSharesTheLink() {
        val list = Robolectric.buildActivity(ResourceListActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recycler_resource)
        assertEquals(2, rows.adapter!!.itemCount)
        val row = rows.row(1)
        assertEquals("眼科保健资料之二", row.findViewById<TextView>(R.id.tv_title).text)
        assertTrue(row.findViewById<TextView>(R.id.tv_desc).text.startsWith("眼科学是研究人类视觉器官疾病"))
        assertEquals("1234 人获得", row.findViewById<TextView>(R.id.tv_like).text)
        assertEquals("￥19.9", row.findViewById<TextView>(R.id.tv_price).text)
        assertEquals("分享3位好友可免费获取", row.findViewById<TextView>(R.id.tv_share).text)

        row.findViewById<View>(R.id.tv_get).performClick()
        val sheet = ShadowDialog.getLatestDialog() as PayInfoBottomDialog
        assertEquals("支付¥19.9", sheet.findViewById<TextView>(R.id.btn_pay)!!.text)
        sheet.findViewById<View>(R.id.btn_share_now)!!.performClick()
        val chooser = shadowOf(list).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The one-argument getParcelableExtra is deprecated on newer API levels, hence the
        // suppression.
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("https://example.com/resource/1", send.getStringExtra(Intent.EXTRA_TEXT))
        assertFalse(sheet.isShowing)

        shadowOf(list).clickMenuItem(android.R.id.home)
        assertTrue(list.isFinishing)
    }

    /**
     * Tip 0 opens the story list. Tapping a story passes its title and text to WebActivity with
     * isRichText true, which is the path WebActivityTest checks for HTML loading.
     */
    @Test
    fun firstTipListsTheStoriesAndATapOpensTheStoryAsRichText() = onResourceTab { tab, _ ->
        val stories = openTip(tab, 0, StoryListActivity::class.java)
        val rows = stories.findViewById<RecyclerView>(R.id.recycler_list)
        assertEquals(2, rows.adapter!!.itemCount)
        assertEquals("护眼小故事之二", rows.row(1).findViewById<TextView>(R.id.tv_title).text)

        rows.row(0).performClick()
        val web = shadowOf(stories).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("护眼小故事之一", web.getStringExtra("title"))
        assertTrue(web.getStringExtra("data")!!.startsWith("眼睛是心灵的窗户"))
        assertTrue(web.getBooleanExtra("isRichText", false))
    }

    /**
     * The story is typed with spaces around it, and backend.stories() must hold it trimmed.
     */
    @Test
    fun secondTipSendsAStoryToTheServerThenThanksAndClosesOrToastsTheError() = onResourceTab { tab, backend ->
        val contribute = openTip(tab, 1, ContributeActivity::class.java)
        sendsForm(contribute, "请输入您的故事", "  每天远眺二十秒  ", backend, "感谢您的投稿")
        assertEquals(listOf("每天远眺二十秒"), backend.stories())
    }

    /**
     * A bare Activity hosts the dialog, so neither the tab nor the server is needed. Each copy
     * button must put its own value on the clipboard, without the label prefix, and show a toast;
     * the close button dismisses the dialog.
     */
    @Test
    fun resourceCodeDialogShowsTheWeChatIdAndCodeAndCopiesEach() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = ResourceCodeDialog(activity)
        dialog.setServiceWx("eye_helper")
        dialog.setResourceCode("EYE2024")
        dialog.show()
        idle()
        assertEquals("客服微信: eye_helper", dialog.findViewById<TextView>(R.id.tv_service_wx).text)
        assertEquals("资料兑换码: EYE2024", dialog.findViewById<TextView>(R.id.tv_resource_code).text)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)

        dialog.findViewById<View>(R.id.tv_copy_service_wx).performClick()
        assertEquals("eye_helper", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("客服微信已复制到剪切板", latestToast())

        dialog.findViewById<View>(R.id.tv_copy_code).performClick()
        assertEquals("EYE2024", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("资料兑话码已复制到剪切板", latestToast())

        dialog.findViewById<View>(R.id.btn_close).performClick()
        assertFalse(dialog.isShowing)
    }
}
