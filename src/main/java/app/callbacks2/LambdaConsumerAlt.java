/*
 * Adapts a Kotlin single-argument function to an RxJava Consumer whose accept forwards each value
 * to the block and ignores what the block returns. All branches of the switch on id perform the
 * same call, so two instances with different ids but the same block behave identically; the id
 * serves only to distinguish where an instance was created.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

/**
 * Shared consumer adapter that passes each value to a Kotlin function; the id tells the call sites apart.
 */
public final class LambdaConsumerAlt implements Consumer {
    /**
     * Accepts any int; 0 to 28 match explicit cases and every other value, negative ones included,
     * goes to default.
     */
    public final int id;
    /**
     * Held as a raw Function1, so values go to the block as Object and nothing here checks their
     * type.
     */
    public final Function1 block;

    /**
     * No argument is checked; passing a null block only shows up as a NullPointerException once
     * accept is called.
     */
    public LambdaConsumerAlt(int id, Function1 block) {
        this.id = id;
        this.block = block;
    }

    /**
     * Runs once per delivered item; the class is final, so this forwarding cannot be overridden.
     */
    @Override
    public final void accept(Object value) {
        int id = this.id;
        Function1 block = this.block;
        // For example id 12 and id 99 both reach block.invoke(value), the first through its own
        // case and the second through default.
        switch (id) {
            case 0:
                {
                    // Exceptions from the block are not caught and leave accept unchanged.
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
                    // Ensures every id, however large or negative, still hands the value to the
                    // block.
                    block.invoke(value);
                    return;
                }
        }
    }
}
