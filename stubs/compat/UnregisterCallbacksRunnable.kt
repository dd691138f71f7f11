// Stand-in for AndroidX core's ActivityRecreator clean-up runnable under a renamed name: unregisters the callbacks.
package compat

import android.app.Application

class UnregisterCallbacksRunnable(private val application: Application, private val callbacks: Application.ActivityLifecycleCallbacks) : Runnable {
    override fun run() {
        application.unregisterActivityLifecycleCallbacks(callbacks)
    }
}
