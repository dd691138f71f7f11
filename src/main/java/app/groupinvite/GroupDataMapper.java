package app.groupinvite;

import kotlin.jvm.functions.Function1;
import wm.f;

/**
 * Shared consumer adapter that hands each value (a result or an error) to a Kotlin function; the id
 * tells the call sites apart.
 */
public final class GroupDataMapper implements f {
    public final int id;
    public final Function1 block;

    public GroupDataMapper(int id, Function1 block) {
        this.id = id;
        this.block = block;
    }

    @Override
    public final void accept(Object value) {
        block.invoke(value);
    }
}
