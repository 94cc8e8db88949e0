/*
 * Checks WebActivity when it is opened from LoginActivity's agreement links and when it is given
 * inline rich text. Each test builds the activity from an intent, then reads the action bar title
 * and the WebView shadow's record of what was loaded. Back presses go to the WebView's history
 * while it can go back, and finish the activity when it cannot.
 */
package com.health.eye.protocol

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.health.eye.R
import com.health.eye.ui.login.LoginActivity
import com.health.eye.ui.protocol.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    /**
     * Creates, starts and resumes the activity for intent and returns it.
     */
    private fun open(intent: Intent): WebActivity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()

    @Test
    fun agreementLinksOpenTheirPageAndBackWalksItsHistoryFirst() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.tv_server_agreement).performClick()
        // Each click's intent is taken right away, because nextStartedActivity hands them out one
        // at a time, in order.
        val server = shadowOf(login).nextStartedActivity
        login.findViewById<View>(R.id.tv_privacy_agreement).performClick()
        val privacy = shadowOf(login).nextStartedActivity
        assertEquals("服务协议", open(server).supportActionBar!!.title)

        val page = open(privacy)
        val web = page.findViewById<WebView>(R.id.protocol_web)
        assertEquals("隐私协议", page.supportActionBar!!.title)
        assertEquals("https://www.baidu.com", shadowOf(web).lastLoadedUrl)

        // setCanGoBack fakes the WebView history, so one back press must call goBack once and
        // leave the page open.
        shadowOf(web).setCanGoBack(true)
        page.onBackPressed()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(page.isFinishing)
        shadowOf(web).setCanGoBack(false)
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }

    /**
     * With isRichText set, the data extra is loaded as HTML and the url extra is never loaded, so
     * lastLoadedUrl stays null.
     */
    @Test
    fun richTextIsLoadedAsHtml() {
        val html = "<h1>护眼小故事</h1>"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("title", "故事").putExtra("data", html).putExtra("isRichText", true).putExtra("url", "https://a.example/")
        val page = open(intent)
        val web = shadowOf(page.findViewById<WebView>(R.id.protocol_web))
        assertEquals("故事", page.supportActionBar!!.title)
        assertEquals(html, web.lastLoadDataWithBaseURL.data)
        assertEquals("text/html", web.lastLoadDataWithBaseURL.mimeType)
        assertNull(web.lastLoadedUrl)
    }
}
