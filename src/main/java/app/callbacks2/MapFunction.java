/*
 * Adapts a Kotlin single-argument function to an RxJava Function whose apply returns whatever the
 * block produces for the given value. Each branch of the switch on id performs the same call, so
 * the id does not influence the mapping and only separates instances built at different sites.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Function;

/**
 * Shared mapping adapter that forwards a value to a Kotlin function; the id tells the call sites apart.
 */
public final class MapFunction implements Function {
    public final int id;
    /**
     * Raw Function1, so the value and the result are plain Object with no type check here; a null
     * block is not caught at construction and fails with NullPointerException on the first apply.
     */
    public final Function1 block;

    public MapFunction(int id, Function1 block) {
        this.id = id;
        this.block = block;
    }

    @Override
    public final Object apply(Object value) {
        int id = this.id;
        Function1 block = this.block;
        // Cases cover 0 to 28; for example id 5 and id 40 both return block.invoke(value), one via
        // its own case and one via default.
        switch (id) {
            case 0:
                return block.invoke(value);
            case 1:
                return block.invoke(value);
            case 2:
                return block.invoke(value);
            case 3:
                return block.invoke(value);
            case 4:
                return block.invoke(value);
            case 5:
                return block.invoke(value);
            case 6:
                return block.invoke(value);
            case 7:
                return block.invoke(value);
            case 8:
                return block.invoke(value);
            case 9:
                return block.invoke(value);
            case 10:
                return block.invoke(value);
            case 11:
                return block.invoke(value);
            case 12:
                return block.invoke(value);
            case 13:
                return block.invoke(value);
            case 14:
                return block.invoke(value);
            case 15:
                return block.invoke(value);
            case 16:
                return block.invoke(value);
            case 17:
                return block.invoke(value);
            case 18:
                return block.invoke(value);
            case 19:
                return block.invoke(value);
            case 20:
                return block.invoke(value);
            case 21:
                return block.invoke(value);
            case 22:
                return block.invoke(value);
            case 23:
                return block.invoke(value);
            case 24:
                return block.invoke(value);
            case 25:
                return block.invoke(value);
            case 26:
                return block.invoke(value);
            case 27:
                return block.invoke(value);
            case 28:
                return block.invoke(value);
            default:
                // Catches every id without its own case, so apply always returns the block's
                // result or lets the block's exception pass through.
                return block.invoke(value);
        }
    }
}
