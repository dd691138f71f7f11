// Stand-in for the Facebook SDK's view helpers under a renamed name: an activity's root view.
package screen

import android.app.Activity
import android.view.View

object ScreenViews {
    @JvmField
    val initMarker: Int = 0

    @JvmStatic
    fun getRootView(activity: Activity?): View? = activity?.window?.decorView?.rootView
}
