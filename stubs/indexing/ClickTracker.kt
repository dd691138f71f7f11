// Stand-in for the Facebook SDK's suggested-events click tracker under a renamed name: the views it tracks.
package indexing

import android.view.View

class ClickTracker private constructor() {
    companion object {
        @JvmField
        val trackedViews = HashSet<Int>()

        fun attach(view: View, rootView: View, activityName: String) {
            trackedViews.add(view.hashCode())
        }
    }
}
