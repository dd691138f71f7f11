/*
 * Consumer of Boolean updates for an OnBackPressedDispatcher: on API 33 and later each accepted
 * value leads to a call of the dispatcher's hasEnabledCallbacks(), and below 33 nothing happens.
 */
package androidx.activity;

import androidx.core.util.Consumer;

import oscompat.BuildVersion;

public final class j_2 implements Consumer {
    public final OnBackPressedDispatcher a;

    public j_2(OnBackPressedDispatcher dispatcher) {
        this.a = dispatcher;
    }

    @Override
    public final void accept(Object o) {
        Boolean enabled = (Boolean) o;
        OnBackPressedDispatcher onBackPressedDispatcher = this.a;
        if (BuildVersion.isAtLeast33()) {
            onBackPressedDispatcher.hasEnabledCallbacks();
        }
    }
}
