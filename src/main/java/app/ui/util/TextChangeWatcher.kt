/*
 * Passes the text to a string callback on every change, with surrounding whitespace trimmed; the
 * before and after hooks do nothing.
 */
package app.ui.util

import android.text.Editable
import android.text.TextWatcher

class TextChangeWatcher(private val callback: (String) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null text is skipped, so the callback never gets null.
        s?.let { st ->
            callback(st.toString().trim().toString())
        }
    }

    override fun afterTextChanged(editable: Editable?) {}
}
