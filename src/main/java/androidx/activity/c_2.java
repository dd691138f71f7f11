/*
 * Supplies the Bundle a state registry saves, chosen by id: id 0 creates an empty Bundle and lets
 * the activity's result registry write its state into it, and any other id returns what x_2.a
 * produces for the target.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.x_2;

import state.StateRegistry;

public final class c_2 implements StateRegistry.StateProvider {
    public final int a;
    public final Object b;

    public c_2(Object target, int id) {
        a = id;
        b = target;
    }

    @Override
    public final Bundle saveState() {
        int a = this.a;
        Object b = this.b;
        switch (a) {
            case 0:
                Bundle outState = new Bundle();
                ((ComponentActivity) b).getActivityResultRegistry().onSaveInstanceState(outState);
                return outState;
            default:
                return x_2.a((x_2) b);
        }
    }
}
