package fitsync

import io.reactivex.SingleEmitter

class EmitterThird(private val emitter: SingleEmitter<Int>) : Function1<Int, Unit> {
    /**
     * Delivers the count as the Single's only success value.
     */
    override fun invoke(count: Int) {
        emitter.onSuccess(count)
    }
}
