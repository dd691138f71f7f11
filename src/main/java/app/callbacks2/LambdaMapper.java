/*
 * Adapts a Kotlin single-argument function to an RxJava Function: apply passes the incoming value
 * to the block and returns its result unchanged, null included. Every branch of the switch makes
 * the same call, so the id never alters the result and only identifies the creation site.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Function;

/**
 * Shared mapping adapter that forwards a value to a Kotlin function; the id tells the call sites apart.
 */
public final class LambdaMapper implements Function {
    public final int id;
    /**
     * Raw Function1, so input and output travel as Object; a null block fails with
     * NullPointerException on the first apply, not at construction.
     */
    public final Function1 block;

    /**
     * Keeps both arguments as given without validating either.
     */
    public LambdaMapper(int id, Function1 block) {
        this.id = id;
        this.block = block;
    }

    @Override
    public final Object apply(Object value) {
        int id = this.id;
        Function1 block = this.block;
        // Cases run 0 to 27 here; id 28 and above, or any negative id, take default with the same
        // outcome.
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
            default:
                // Any exception from the block propagates out of apply unchanged.
                return block.invoke(value);
        }
    }
}
