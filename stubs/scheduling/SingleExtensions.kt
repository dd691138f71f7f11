// Stand-ins for RxKotlin-style Single extensions under renamed names: mapNotNull maps the value, subscribeKnot subscribes with a success and an error callback.
package scheduling

import io.reactivex.Single
import io.reactivex.disposables.Disposable

fun <T, R : Any> Single<T>.mapNotNull(mapper: (T) -> R): Single<R> = map { mapper(it) }

fun <T> Single<T>.subscribeKnot(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
    subscribe({ onSuccess(it) }, { onError(it) })
