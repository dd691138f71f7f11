/*
 * Completes the wrapped Single emitter with the received count as its success value.
 */
package app.dashboard

import io.reactivex.SingleEmitter

class IntegerEmitter(private val emitter: SingleEmitter<Int>): Function1<Int, Unit> {
    override fun invoke(count: Int) {
        emitter.onSuccess(count)
    }
}
