// Stand-in for the SingleOnSubscribe of Room's RxRoom.createSingle under a renamed name: emits a callable's result, an empty result as an error.
package persistence

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.concurrent.Callable

class CallableSource<T : Any>(private val callable: Callable<T>) : SingleOnSubscribe<T> {
    override fun subscribe(emitter: SingleEmitter<T>) {
        try {
            emitter.onSuccess(callable.call())
        } catch (e: EmptyResultException) {
            emitter.tryOnError(e)
        }
    }
}
