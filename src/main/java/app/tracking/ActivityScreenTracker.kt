/*
 * Sets the current screen in Firebase Analytics when an activity that implements ScreenNamed
 * resumes. It also gives every FragmentActivity a FragmentScreenTracker, so that its fragments are
 * reported the same way. The other lifecycle callbacks do nothing.
 */
package app.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.pelmevio.PelmeVioApp
import com.google.firebase.analytics.FirebaseAnalytics

class ActivityScreenTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is FragmentActivity) {
            val fragmentManager = activity.supportFragmentManager
            // Registering in onActivityCreated puts the callbacks in place before any fragment
            // resumes; recursive false leaves fragments in child fragment managers untracked.
            fragmentManager.registerFragmentLifecycleCallbacks(FragmentScreenTracker(), false)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        if (activity !is ScreenNamed) {
            return
        }

        // A null screen name skips the call, so that screen is not logged.
        activity.getScreenName()?.let { name ->
            FirebaseAnalytics
                .getInstance(PelmeVioApp.instance)
                .setCurrentScreen(
                    /* activity = */ activity,
                    /* screenName = */ name,
                    /* screenClassOverride = */ null
                )
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}
}
