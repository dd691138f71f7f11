/*
 * Back-invoked callback that forwards the platform's back event to its target: id 0 runs the
 * target as a Runnable, and any other id calls onBackPressed on it as a DelegateImpl.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import delegate.DelegateImpl;

public final class l_2 implements OnBackInvokedCallback {
    public final int a;
    public final Object b;

    public l_2(Object target, int id) {
        a = id;
        b = target;
    }

    @Override
    public final void onBackInvoked() {
        if (this.a != 0) {
            ((DelegateImpl) this.b).onBackPressed();
        } else {
            ((Runnable) this.b).run();
        }
    }
}
