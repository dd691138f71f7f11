package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;

public final class f implements Runnable {
    public final ComponentActivity.b o;
    public final int m;
    public final IntentSender.SendIntentException n;

    public f(ComponentActivity.b registry, int requestCode, IntentSender.SendIntentException exception) {
        o = registry;
        m = requestCode;
        n = exception;
    }

    @Override
    public final void run() {
        // Turns the send failure into a result that carries the exception. The request code is
        // passed on with 0 and this intent.
        Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", n);
        o.a(m, 0, intent);
    }
}
