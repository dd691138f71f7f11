/*
 * Listener whose invoke casts its argument to b_2 and calls getClass, the same way for every kind.
 */
package app.bridge;

import app.bridge.b_2;

public final class DelegatingConsumer implements m6.k_2.a_2 {
    public final int kind;

    public DelegatingConsumer(b_2.a_2 eventTime, int kind) {
        // Only kind is kept; eventTime is accepted but not stored.
        this.kind = kind;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((b_2) obj).getClass();
                return;
            case 1:
                ((b_2) obj).getClass();
                return;
            default:
                ((b_2) obj).getClass();
                return;
        }
    }
}
