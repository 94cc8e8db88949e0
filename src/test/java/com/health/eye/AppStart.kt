package com.health.eye

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.health.eye.net.NetClient
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start on its host (README): launches the manifest's LAUNCHER activity under Robolectric with the real
 * EyeApplication, follows the screens it opens, and saves the one it stays on as target/screen.png.
 * `-Dbackend=<url>` points the app at a backend stand-in (stubs/backend) through NetClient.switchBaseUrl.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Suppress("UNCHECKED_CAST")
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        System.getProperty("backend")?.let { NetClient.switchBaseUrl(it) }
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity
        while (true) {
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().visible().get()
            intent = shadowOf(activity).nextStartedActivity ?: break
            if (!activity.isFinishing) break
        }
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("started ${activity.javaClass.simpleName}; its screen is in target/screen.png")
    }
}
