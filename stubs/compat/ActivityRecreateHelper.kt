// Stand-in for AndroidX core's ActivityRecreator under a renamed name: the hidden framework members it reflects on (none are found here, so recreate() is used) and its lifecycle callbacks.
package compat

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

object ActivityRecreateHelper {
    @JvmField val activityThreadClass: Class<*>? = null
    @JvmField val requestRelaunchMethod: Method? = null
    @JvmField val stopActivityLegacyMethod: Method? = null
    @JvmField val stopActivityMethod: Method? = null
    @JvmField val tokenField: Field = Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true }
    @JvmField val mainThreadField: Field = Activity::class.java.getDeclaredField("mMainThread").apply { isAccessible = true }
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Every callback body here is empty, so pausing or destroying the activity changes nothing,
     * and only RecreateStartRunnable sets started. In AndroidX the callbacks record that the
     * activity was destroyed and, on pause, may queue the stop call.
     */
    class RecreateCallbacks(val activity: Activity) : Application.ActivityLifecycleCallbacks {
        var started = false
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
