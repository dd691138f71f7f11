/*
 * A clickable text span that opens a dashboard link for its tag, and falls back to "#" when the
 * tag is null.
 */
package app.dashboard

import android.text.style.ClickableSpan
import android.view.View

class TagClickSpan(private val fragment: DashboardFragment, private val tag: String?) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        if (tag != null) {
            DashboardFragment.openDashboardLink(fragment, tag = tag)
        } else {
            DashboardFragment.openDashboardLink(fragment, tag = "#")
        }
    }
}
