/*
 * Stops an activity through reflection, using the activity and token objects captured at
 * construction. run prefers the stop method that takes a reason string and falls back to the older
 * one when that is unavailable.
 */
package app.compat;

import android.util.Log;

import java.lang.reflect.Method;

public final class ActivityRecreator implements Runnable {
    public final Object activity;
    public final Object token;

    public ActivityRecreator(Object obj, Object obj2) {
        this.activity = obj;
        this.token = obj2;
    }

    @Override
    public final void run() {
        try {
            Method stopWithReason = ActivityStopReflection.stopActivityWithReason;
            // When the reason-taking method is null, the call goes to stopActivity with no reason
            // string.
            if (stopWithReason != null) {
                stopWithReason.invoke(this.activity, this.token, false, "AppCompat recreation");
            } else {
                ActivityStopReflection.stopActivity.invoke(this.activity, this.token, false);
            }
        } catch (RuntimeException e) {
            // Only a plain "Unable to stop" failure is passed on; other runtime errors are ignored.
            if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                throw e;
            }
        } catch (Throwable th) {
            // Checked reflection exceptions from invoke end up here and are logged, not rethrown.
            Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
        }
    }
}
