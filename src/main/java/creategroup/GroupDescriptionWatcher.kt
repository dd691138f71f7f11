/*
 * Keeps the draft's challenge prize in step with the description field as the user types, then
 * refreshes the create button. Only onTextChanged does any work.
 */
package creategroup

import android.text.Editable
import android.text.TextWatcher
import com.pelmevio.screens.group.create.CreateGroupActivity

internal class GroupDescriptionWatcher(private val activity: CreateGroupActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Whitespace-only text is stored as null rather than an empty string; otherwise the
        // trimmed text is kept, so "  Run  " becomes "Run".
        if (s.toString().trim().isEmpty()) {
            activity.groupDraft.challengePrize = null
        } else {
            activity.groupDraft.challengePrize = s.toString().trim()
        }
        val defInt = CreateGroupActivity.defaultStepTarget
        // Runs after the draft holds the new value, so the button state reflects this keystroke.
        activity.updateCreateButton()
    }
}
