/*
 * The host's part of a run, what Android's launcher and activity manager do: starts the app's
 * launcher activity under Robolectric and, for each activity the app starts, creates it from the
 * intent and shows it, printing each screen it reaches. The app's own classes do the rest.
 */
package com.zaldato.portal

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import android.view.View
import android.widget.EditText
import com.zaldato.portal.activity.AboutUsActivity
import com.zaldato.portal.activity.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

object AppHost {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A start in a new process on the device: the app's globals as a new process has them, and
     * the device's ANDROID_ID, which every device has and Robolectric leaves unset.
     */
    private fun device() {
        for ((field, value) in StandIn.newProcess) field.set(null, if (value is ArrayList<*>) ArrayList(value) else value)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f0c2b9a7d4e63")
    }

    /** Starts the activity the manifest names as the launcher. */
    fun launch(): Activity {
        device()
        return show(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Starts at the About screen (the splash only waits) and follows the app to its main screen. */
    fun start(): Activity {
        device()
        show(Intent(app, AboutUsActivity::class.java))
        return follow()
    }

    /** From the main screen as a guest, logs in on the login screen; answers the main screen. */
    fun signIn(email: String, password: String = "secret12"): Activity {
        start()
        val login = show(LoginActivity.newIntent(app))
        login.findViewById<EditText>(R.id.et_email).setText(email)
        login.findViewById<EditText>(R.id.et_password).setText(password)
        login.findViewById<View>(R.id.btn_login).performClick()
        return follow()
    }

    @Suppress("UNCHECKED_CAST")
    fun show(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        println("screen: ${type.simpleName}")
        return activity
    }

    /** Waits for the next activity the app starts, and shows it. */
    fun follow(timeoutMs: Long = 15_000): Activity {
        var intent: Intent? = null
        StandIn.waitFor(timeoutMs) { intent = shadowOf(app).nextStartedActivity; intent != null }
        return show(intent!!)
    }

    /** Lays the activity out on a phone-sized screen and saves it as target/screenshots/<name>.png. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return File("target/screenshots/$name.png").apply {
            parentFile.mkdirs()
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
