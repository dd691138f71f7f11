package androidx.activity;

import contract.ResultContract;

public final class e_2 implements Runnable {
    public final ComponentActivity.b o;
    public final int m;
    public final ResultContract.ImmediateResult n;

    public e_2(ComponentActivity.b registry, int requestCode, ResultContract.ImmediateResult result) {
        o = registry;
        m = requestCode;
        n = result;
    }

    @Override
    public final void run() {
        Object value = n.value;
        androidx.activity.result.f registry = this.o;
        // An unknown request code does nothing.
        String key = (String) registry.b.get(m);
        if (key != null) {
            androidx.activity.result.f.a_2 callbackHolder = (androidx.activity.result.f.a_2) registry.f.get(key);
            if (callbackHolder != null) {
                androidx.activity.result.a_2 callback = callbackHolder.a;
                if (callback != null) {
                    // The callback runs at most once, and only while the key is still in e. With a
                    // live callback the value is never stored in g.
                    if (registry.e.remove(key)) {
                        callback.a(value);
                    }
                    return;
                }
            }
            registry.h.remove(key);
            registry.g.put(key, value);
        }
    }
}
