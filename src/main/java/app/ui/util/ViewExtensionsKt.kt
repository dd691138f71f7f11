/*
 * View helpers, compiled into the class ViewExtensionsKt for Java callers, cover text watching and
 * styling, size conversion, the keyboard, tinting, images, visibility, and dialogs the system
 * restored.
 */
@file:JvmName("ViewExtensionsKt")
package app.ui.util

import android.content.Context
import android.os.Bundle
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.pelmevio.us.R
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView

fun bindTextChangeListener(editText: TextInputEditText, callback: (String) -> Unit) {
    // Each call adds another watcher, so binding twice runs the callback twice for each change.
    editText.addTextChangedListener(TextChangeWatcher(callback))
}

fun applyGradientText(textView: MaterialTextView, colors: IntArray) {
    val paint = textView.paint
    // Width is measured from the current text, so call this after setting the text; a later text
    // change keeps the old gradient.
    val width = paint.measureText(textView.text.toString())
    val textShader: Shader = LinearGradient(
        0f, 0f, width, textView.textSize,
        colors, null, Shader.TileMode.REPEAT
    )
    paint.shader = textShader
}

fun View.dpToPx(dp: Int): Int {
    val density = resources.displayMetrics.density
    // Adding 0.5 rounds instead of truncating: 3 dp at density 1.5 gives 5, where dpToPixels gives
    // 4.
    return (dp * density + 0.5f).toInt()
}

fun hideKeyboard(editText: EditText) {
    editText.clearFocus()
    val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(editText.windowToken, 0)
}

fun TextInputEditText.getTrimmedText(): String {
    return this.text.toString().trim()
}

fun FloatingActionButton.setTintByState(isError: Boolean) {
    // An error selects dustyGray; otherwise the button uses lima.
    val color = if (isError) R.color.dustyGray else R.color.lima
    this.backgroundTintList = ContextCompat.getColorStateList(this.context, color)
}

fun ImageView.loadImageResource(resId: Int) {
    // Glide.with(this) ties the load to this view's lifecycle.
    Glide.with(this).load(resId).into(this)
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE also frees the view's layout space, unlike INVISIBLE.
    visibility = View.GONE
}

/**
 * For a dialog's onCreate, after super: a dialog that the system restored (savedInstanceState is
 * not null) closes instead of showing.
 */
fun DialogFragment.closeIfRestored(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) {
        // With showsDialog turned off, the fragment does not show its dialog while it is
        // dismissed.
        showsDialog = false
        dismissAllowingStateLoss()
    }
}
