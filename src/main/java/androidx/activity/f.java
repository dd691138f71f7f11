/*
 * Reports a failed IntentSender launch to the registry: run() builds an Intent with the
 * intent-sender request action, attaches the SendIntentException as an extra, and dispatches it
 * under the stored request code with result code 0 (Activity.RESULT_CANCELED), so the caller gets
 * a cancelled result carrying the error.
 */
package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultRegistry;

public final class f implements Runnable {
    public final ActivityResultRegistry o;
    public final int m;
    public final IntentSender.SendIntentException n;

    public f(ActivityResultRegistry registry, int requestCode, IntentSender.SendIntentException exception) {
        o = registry;
        m = requestCode;
        n = exception;
    }

    @Override
    public final void run() {
        Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", n);
        o.dispatchResult(m, 0, intent);
    }
}
