/*
 * Provides an abstract base screen that subclasses complete by supplying a root view and a
 * presenter. onCreate shows that view and resets the presenter, onResume marks the screen as
 * foreground and attaches the presenter, onPause clears the foreground flag, and onDestroy clears
 * the presenter. It also offers two dialog helpers and, on a tap outside a focused text field,
 * removes that field's focus and hides the keyboard.
 */
package com.pelmevio.base

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.callbacks2.BaseView
import app.ui.util.AppStoreLauncher
import com.pelmevio.screens.chat.view.ChatActivity
import com.pelmevio.us.R
import nq.Logger
import ui.base.BasePresenter

abstract class BaseActivity : FragmentActivity(), BaseView {

    /**
     * Read once during onCreate, so a subclass must be able to supply it at that point.
     */
    abstract val contentView: View
    /**
     * Reset in onCreate, attached on every onResume and cleared in onDestroy.
     */
    abstract val presenter: BasePresenter<*>

    /**
     * True only between onResume and onPause.
     */
    var isForeground = false
    var isStarted = false
    /**
     * Read on every touch by dispatchTouchEvent.
     */
    var hideKeyboardOnTouch = true

    /**
     * This method is final, so subclasses cannot reorder these steps and instead customise the
     * screen through contentView and presenter.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Logger.info("onCreate()")

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        setContentView(contentView)

        presenter.reset()
    }

    override fun onResume() {
        super.onResume()
        Logger.debug("AppState: OneSignal isForeground: true")
        isForeground = true
        presenter.onAttach()
    }

    override fun onPause() {
        super.onPause()
        Logger.debug("AppState: OneSignal isForeground: false")
        isForeground = false
    }

    override fun onDestroy() {
        // The presenter is cleared while the activity has not yet finished its own teardown.
        presenter.clear()
        super.onDestroy()
    }

    override fun onPushReceived() {}

    override fun onRemoteEvent() {}

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        AppStoreLauncher.attach(this, newBase)
    }

    /**
     * Both dialogs use the app name as the title and a dismiss button with no listener, so a tap
     * on it only closes the dialog.
     */
    final override fun showErrorDialog(errorMessage: String) {
        with(AlertDialog.Builder(this)) {
            setTitle(R.string.app_name)
            setMessage(errorMessage)
            setPositiveButton(R.string.dismiss, null)
            create().show()
        }
    }

    final override fun showMessageDialog(@StringRes messageRes: Int) {
        with(AlertDialog.Builder(this)) {
            setTitle(R.string.app_name)
            setMessage(messageRes)
            setPositiveButton(R.string.dismiss, null)
            create().show()
        }
    }

    final override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // ChatActivity skips both the keyboard handling and the hideKeyboardOnTouch check.
        if (this is ChatActivity) {
            return super.dispatchTouchEvent(event)
        }

        // While disabled, every touch is consumed here.
        if (!hideKeyboardOnTouch) return true
        // A touch outside the focused field clears its focus and hides the keyboard.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                // Both the rectangle and rawX and rawY are in screen coordinates. For example, for
                // a field spanning y 200 to 300, a tap at rawY 800 falls outside it.
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    val systemService =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    systemService.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        // The touch is still passed on, so the tap reaches its target after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(event)
    }
}
