/*
 * Abstract base holding a flag set at construction, a copy-on-write list of a_2 entries that can
 * be iterated while it is modified, and an optional Boolean consumer; subclasses supply a().
 */
package androidx.activity;

import androidx.core.util.Consumer;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class i_2 {
    public Consumer<Boolean> c;
    public final CopyOnWriteArrayList<a_2> b = new CopyOnWriteArrayList<>();
    public boolean a;

    public i_2(boolean enabled) {
        a = enabled;
    }

    public abstract void a();
}
