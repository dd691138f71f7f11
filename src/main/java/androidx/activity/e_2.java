/*
 * Delivers a result known without launching anything: run() reads the synchronous result's value
 * and dispatches it to the registry under the stored request code, and as a Runnable it can be
 * posted so delivery happens after the caller returns.
 */
package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class e_2 implements Runnable {
    public final ActivityResultRegistry o;
    public final int m;
    public final ActivityResultContract.SynchronousResult n;

    public e_2(ActivityResultRegistry registry, int requestCode, ActivityResultContract.SynchronousResult result) {
        o = registry;
        m = requestCode;
        n = result;
    }

    @Override
    public final void run() {
        Object value = n.getValue();
        o.dispatchResult(m, value);
    }
}
