/*
 * Adapts a Kotlin single-argument function to an RxJava Consumer: each value delivered to accept
 * is passed unchanged to the block, and the block's return value is dropped. Every branch of the
 * switch on id makes the same call, so the id changes nothing at run time and only tells instances
 * from different creation sites apart.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

/**
 * Shared consumer adapter that passes each value to a Kotlin function; the id tells the call sites apart.
 */
public class LambdaConsumer implements Consumer {
    /**
     * Any int is valid; ids 0 to 28 have their own case and all others use default.
     */
    public final int id;
    /**
     * Raw Function1, so the value reaches the block as Object without any type check here.
     */
    public final Function1 block;

    /**
     * Stores both arguments as given; a null block is only detected as a NullPointerException when
     * accept first runs.
     */
    public LambdaConsumer(int id, Function1 block) {
        this.id = id;
        this.block = block;
    }

    /**
     * Final even though the class is not, so a subclass cannot change how values are forwarded.
     */
    @Override
    public final void accept(Object value) {
        int id = this.id;
        Function1 block = this.block;
        // For example id 3 and id 57 both end in the same block.invoke(value) call, the first
        // through its own case and the second through default.
        switch (id) {
            case 0:
                {
                    // Anything the block throws is not caught here and propagates out of accept to
                    // its caller.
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
            default:
                {
                    // Default catches ids above 28 and negative ids, so no id leaves accept
                    // without calling the block.
                    block.invoke(value);
                    return;
                }
        }
    }
}
