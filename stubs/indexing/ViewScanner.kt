// Stand-in for the Facebook SDK's suggested-events view scanner under a renamed name: the activity it scans.
package indexing

import android.app.Activity
import java.lang.ref.Reference
import java.lang.ref.WeakReference

class ViewScanner(activity: Activity) {
    @JvmField val activityRef: Reference<Activity> = WeakReference(activity)

    companion object {
        @JvmField
        val instances = HashMap<Int, ViewScanner>()
    }
}
