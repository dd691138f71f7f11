/*
 * Wraps one Kotlin single-argument function so it can be handed to RxJava either as a Consumer,
 * where the function's result is dropped, or as a Function, where the result is returned. Both
 * entry points read the same two final fields. Every branch of each switch makes the identical
 * call, so behaviour never depends on id; the id only marks which creation site built the
 * instance. Nothing is stored between calls, so one instance can serve both roles.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Shared adapter usable as consumer or mapping function around a Kotlin function; the id tells the call sites apart.
 */
public final class DualLambdaFunction implements Consumer, Function {
    /**
     * Selects a switch branch in accept and apply; any int is accepted, since values without a
     * case of their own fall to default.
     */
    public final int id;
    /**
     * Raw Function1, so arguments and results pass as Object with no type check here; a null block
     * is not rejected by the constructor and only fails with NullPointerException on the first
     * accept or apply.
     */
    public final Function1 block;

    /**
     * Stores both arguments as given, without copying or validation; the same block may be shared
     * by several instances.
     */
    public DualLambdaFunction(int id, Function1 block) {
        this.id = id;
        this.block = block;
    }

    /**
     * Called for each delivered item; the value is passed on unchanged and whatever the block
     * returns is discarded.
     */
    @Override
    public void accept(Object value) {
        int id = this.id;
        Function1 block = this.block;
        // Cases 0 to 28 and default all run the same call, so for example id 7 and id 100 behave
        // alike.
        switch (id) {
            case 0:
                {
                    block.invoke(value);
                    return;
                }
            case 1:
                {
                    block.invoke(value);
                    return;
                }
            case 2:
                {
                    block.invoke(value);
                    return;
                }
            case 3:
                {
                    block.invoke(value);
                    return;
                }
            case 4:
                {
                    block.invoke(value);
                    return;
                }
            case 5:
                {
                    block.invoke(value);
                    return;
                }
            case 6:
                {
                    block.invoke(value);
                    return;
                }
            case 7:
                {
                    block.invoke(value);
                    return;
                }
            case 8:
                {
                    block.invoke(value);
                    return;
                }
            case 9:
                {
                    block.invoke(value);
                    return;
                }
            case 10:
                {
                    block.invoke(value);
                    return;
                }
            case 11:
                {
                    block.invoke(value);
                    return;
                }
            case 12:
                {
                    block.invoke(value);
                    return;
                }
            case 13:
                {
                    block.invoke(value);
                    return;
                }
            case 14:
                {
                    block.invoke(value);
                    return;
                }
            case 15:
                {
                    block.invoke(value);
                    return;
                }
            case 16:
                {
                    block.invoke(value);
                    return;
                }
            case 17:
                {
                    block.invoke(value);
                    return;
                }
            case 18:
                {
                    block.invoke(value);
                    return;
                }
            case 19:
                {
                    block.invoke(value);
                    return;
                }
            case 20:
                {
                    block.invoke(value);
                    return;
                }
            case 21:
                {
                    block.invoke(value);
                    return;
                }
            case 22:
                {
                    block.invoke(value);
                    return;
                }
            case 23:
                {
                    block.invoke(value);
                    return;
                }
            case 24:
                {
                    block.invoke(value);
                    return;
                }
            case 25:
                {
                    block.invoke(value);
                    return;
                }
            case 26:
                {
                    block.invoke(value);
                    return;
                }
            case 27:
                {
                    block.invoke(value);
                    return;
                }
            case 28:
                {
                    block.invoke(value);
                    return;
                }
            // Reached for ids above 28 or below 0.
            default:
                {
                    block.invoke(value);
                    return;
                }
        }
    }

    /**
     * Returns exactly what the block returns, null included; an exception thrown by the block
     * propagates to the caller of apply unchanged.
     */
    @Override
    public Object apply(Object value) {
        int id = this.id;
        Function1 block = this.block;
        // This switch lists only cases 0 to 24 while accept lists 0 to 28, but since every branch
        // is the same call, ids 25 to 28 give the same result through default.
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
            // Covers every id without its own case, so apply never leaves the switch without
            // returning.
            default:
                return block.invoke(value);
        }
    }
}
