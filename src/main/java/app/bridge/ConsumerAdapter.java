/*
 * Listener whose invoke only casts its argument to b_2; the constructor arguments are not stored.
 */
package app.bridge;

import app.bridge.b_2;

public final class ConsumerAdapter implements m6.k_2.a_2 {
    public ConsumerAdapter(b_2.a_2 eventTime, int first, int second) {
    }

    @Override
    public final void invoke(Object obj) {
        ((b_2) obj).getClass();
    }
}
