package app.groupinvite;

import app.callbacks2.LambdaConsumer;
import kotlin.jvm.functions.Function1;

/**
 * The consumer adapter under the name its call sites use: hands each value (a result or an error)
 * to a Kotlin function; the id tells the call sites apart.
 */
public final class GroupDataMapper extends LambdaConsumer {
    public GroupDataMapper(int id, Function1 block) {
        super(id, block);
    }
}
