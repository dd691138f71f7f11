package app.login;

import kotlin.jvm.functions.Function1;
import wm.f;
import wm.n_2;

/**
 * Shared adapter usable as consumer or mapping function around a Kotlin function; the id tells the
 * call sites apart.
 */
public final class ErrorWrapper implements f, n_2 {
    public final int id;
    public final Function1 block;

    public ErrorWrapper(int id, Function1 block) {
        this.id = id;
        this.block = block;
    }

    @Override
    public void accept(Object value) {
        block.invoke(value);
    }

    @Override
    public Object apply(Object value) {
        return block.invoke(value);
    }
}
