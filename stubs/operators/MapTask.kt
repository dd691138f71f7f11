// Stand-in for RxJava 2's SingleMap under a renamed name: maps a Single's value.
package operators

import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleMap

class MapTask<T, R>(source: SingleSource<out T>, mapper: Function<in T, out R>) : SingleTask<R>() {
    private val real = SingleMap(source, mapper)

    override fun subscribeActual(observer: SingleObserver<in R>) = real.subscribe(observer)
}
