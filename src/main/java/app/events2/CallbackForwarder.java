/*
 * Adapts one Kotlin function to two callback interfaces. An activity result is passed to the
 * function unchanged, while a tracker success response is reduced to Boolean.TRUE.
 */
package app.events2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import network.NetworkTracker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import screens.ResultScreen;

public final class CallbackForwarder implements NetworkTracker.SuccessListener, ActivityResultCallback {
    public final Function1 callback;

    public CallbackForwarder(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The cast assumes an ActivityResult is delivered; any other object throws
        // ClassCastException before the callback runs.
        ActivityResult activityResult = (ActivityResult) obj;
        int requestCode = ResultScreen.requestCode;
        Function1 intCallback = this.callback;
        // A null callback throws here, whereas onResponse silently skips a null one.
        Intrinsics.checkNotNullParameter(intCallback, "$tmp0");
        intCallback.invoke(activityResult);
    }

    @Override
    public final void onResponse(Object obj) {
        // The response text is never passed on; the callback learns only that a response arrived.
        String response = (String) obj;
        Function1 intCallback = this.callback;
        if (intCallback != null) {
            intCallback.invoke(Boolean.TRUE);
        }
    }
}
