package app.groups;

import app.callbacks2.LambdaConsumer;
import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Function;

/**
 * The consumer adapter that is also a mapping function around a Kotlin function; the id tells the
 * call sites apart.
 */
public class MappingWrapper extends LambdaConsumer implements Function {
    public MappingWrapper(int id, Function1 block) {
        super(id, block);
    }

    @Override
    public Object apply(Object value) {
        return block.invoke(value);
    }
}
