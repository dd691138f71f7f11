/*
 * Text watcher that copies each edit of a first-name field into the activity's request and then
 * refreshes the submit button.
 */
package app.onboard.listeners

import android.text.Editable
import android.text.TextWatcher
import com.pelmevio.screens.account.create.OnBoardAccountActivity

class FirstNameWatcher (
    val activity: OnBoardAccountActivity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Trimmed, so leading and trailing spaces never reach the request.
        activity.request.firstName = s.toString().trim()
        // Runs after the field is stored, so the button check sees the new value.
        activity.updateSubmitButton()
    }
    override fun afterTextChanged(s: Editable?) {
    }
}
