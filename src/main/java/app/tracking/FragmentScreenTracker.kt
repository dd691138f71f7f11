/*
 * Sets a resumed fragment's screen name as the current screen in Firebase Analytics, against the
 * activity that hosts it.
 */
package app.tracking

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelmevio.PelmeVioApp
import com.google.firebase.analytics.FirebaseAnalytics

class FragmentScreenTracker : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        // A fragment is skipped when it has no activity, does not implement ScreenNamed, or
        // returns a null name; the return inside let leaves onFragmentResumed itself.
        f.activity?.let { activity ->
            if (f !is ScreenNamed) {
                return
            }

            f.getScreenName()?.let { name ->
                FirebaseAnalytics
                    .getInstance(PelmeVioApp.instance)
                    .setCurrentScreen(
                        /* activity = */ activity,
                        /* screenName = */ name,
                        /* screenClassOverride = */ null
                    )
            }
        }
    }
}
