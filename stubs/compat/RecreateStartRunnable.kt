// Stand-in for AndroidX core's ActivityRecreator start runnable under a renamed name: marks the callbacks as started.
package compat

class RecreateStartRunnable(private val callbacks: ActivityRecreateHelper.RecreateCallbacks, private val token: Any) : Runnable {
    override fun run() {
        callbacks.started = true
    }
}
