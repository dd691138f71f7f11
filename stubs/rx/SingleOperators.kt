// Stand-in for RxJava 2's Single.map and Single.subscribe(onSuccess, onError) under renamed names.
package rx

import io.reactivex.Single
import io.reactivex.disposables.Disposable

fun <T, R : Any> Single<T>.mapNotNull(mapper: (T) -> R): Single<R> = map { mapper(it) }

fun <T> Single<T>.subscribeKnot(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
    subscribe({ onSuccess(it) }, { onError(it) })
