// Stand-in for RxJava 2's SingleFlatMap under a renamed name; given a consumer instead of a mapper (as the login chain does), it runs it on the value (SingleDoOnSuccess).
package singles

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.SingleFlatMap

@Suppress("UNCHECKED_CAST")
open class FlatMapSingle<T> private constructor(private val real: Single<Any?>) : Single<T>() {
    constructor(source: SingleSource<*>, mapper: io.reactivex.functions.Function<*, *>) :
        this(SingleFlatMap(source as SingleSource<Any?>, mapper as io.reactivex.functions.Function<Any?, SingleSource<Any?>>))

    constructor(source: SingleSource<*>, onSuccess: io.reactivex.functions.Consumer<Any?>) : this(SingleDoOnSuccess(source as SingleSource<Any?>, onSuccess))

    override fun subscribeActual(observer: SingleObserver<in T>) = (real as Single<T>).subscribe(observer)
}
