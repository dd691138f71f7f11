package com.pelmevio.screens

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.remote.api.AuthService
import app.user.prefs.UserPrefs
import com.pelmevio.screens.confirmation.email.EmailConfirmationActivity
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.us.R
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.waitUntil
import java.time.Duration
import kotlin.reflect.KClass

inline fun <reified A : Activity> open(intent: Intent = Intent()): A = Robolectric.buildActivity(A::class.java, intent).setup().get()

/** Adds [fragment] to a plain activity, as the main screen's pager does. */
fun <T : Fragment> host(fragment: T): T = fragment.also {
    Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
}

fun auth() = GlobalContext.get().get<AuthService>()

fun prefs() = GlobalContext.get().get<UserPrefs>()

/** Sends [code] from the email confirmation screen. */
fun confirmEmail(code: String) = open<EmailConfirmationActivity>().apply {
    type(R.id.codeEntry, code)
    click(R.id.button)
}

/** Logs in from the login screen. */
fun login(email: String, password: String) = open<LoginActivity>().apply {
    type(R.id.etEmail, email)
    type(R.id.etPassword, password)
    click(R.id.btnLogin)
}

/** Runs the main looper and its clock until the screen starts another of the app's screens; that one's intent. */
fun Activity.nextScreen(): Intent {
    var next: Intent? = null
    waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); next = shadowOf(this).nextStartedActivity; next?.component != null }
    return next!!
}

infix fun Intent.opens(screen: KClass<out Activity>) = assertEquals(screen.java.name, component?.className)

fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

fun Activity.click(id: Int) = findViewById<View>(id).performClick()

/** Taps the positive button of the latest dialog. */
fun confirmDialog() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

/** Waits for a dialog, closes it and gives its message. */
fun dialogMessage(): String {
    waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    val dialog = ShadowDialog.getLatestDialog()
    return dialog.findViewById<TextView>(android.R.id.message).text.toString().also { dialog.dismiss() }
}
