// Stand-in for the showcase library's tutorial sequence: holds the layout listener it put on the anchor view.
package app.tutorial

import android.view.ViewTreeObserver

open class TutorialShowCase {
    @JvmField
    var listener: ViewTreeObserver.OnGlobalLayoutListener? = null
}
