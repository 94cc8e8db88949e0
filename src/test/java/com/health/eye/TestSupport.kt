package com.health.eye

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.health.eye.net.NetClient
import com.health.eye.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import java.security.Permission

/** The first view under this one (itself included) of type V that passes the test, breadth first. */
inline fun <reified V : View> View.find(crossinline test: (V) -> Boolean = { true }): V {
    val views = ArrayDeque(listOf(this))
    while (views.isNotEmpty()) {
        val view = views.removeFirst()
        if (view is V && test(view)) return view
        if (view is ViewGroup) (0 until view.childCount).forEach { views.add(view.getChildAt(it)) }
    }
    throw AssertionError("no ${V::class.java.simpleName} found")
}

/** Clicks the activity's view with this id. */
fun Activity.click(id: Int) = findViewById<View>(id).performClick()

/** Runs what is due on the main looper. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Idles the main looper until the condition holds: network answers come back on other threads. */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMillis ms")
        Thread.sleep(10)
    }
}

/** The text of the latest toast, once the main looper has shown it (ToastUtils puts it in a view of its own). */
fun latestToast(): String? {
    idle()
    return ShadowToast.getLatestToast()?.view?.find<TextView>()?.text?.toString()
}

/** A backend stand-in on a free loopback port, the app pointed at it the way it switches servers. */
fun startBackend(): BackendServer = BackendServer(0).start().also { NetClient.switchBaseUrl(it.baseUrl()) }

/**
 * Sends the text of a form screen (et_story, btn_contribute): refused while empty, kept open on a network
 * error, closed with thanks once the backend takes it.
 */
fun sendsForm(form: Activity, emptyToast: String, text: String, backend: BackendServer, thanks: String) {
    val send = form.findViewById<View>(R.id.btn_contribute)
    send.performClick()
    assertEquals(emptyToast, latestToast())

    form.findViewById<EditText>(R.id.et_story).setText(text)
    startBackend().stop() // the app now points at a server that is gone
    send.performClick()
    waitUntil { latestToast() == "网络连接异常" }
    assertFalse(form.isFinishing)

    NetClient.switchBaseUrl(backend.baseUrl())
    send.performClick()
    waitUntil { form.isFinishing }
    assertEquals(thanks, latestToast())
}

/** MainActivity started as the app starts it, then switched to the bottom navigation's tab with this id. */
fun openTab(tabId: Int): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
    it.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tabId
    idle()
}

/** The exit statuses the block asks for: System.exit is refused meanwhile, so the test JVM lives on. */
fun exitsDuring(block: () -> Unit): List<Int> {
    val exits = mutableListOf<Int>()
    @Suppress("DEPRECATION")
    System.setSecurityManager(object : SecurityManager() {
        override fun checkPermission(perm: Permission) {}
        override fun checkExit(status: Int) {
            exits += status
            throw SecurityException("exit $status")
        }
    })
    try {
        block()
    } finally {
        @Suppress("DEPRECATION")
        System.setSecurityManager(null)
    }
    return exits
}
