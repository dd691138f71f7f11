// Stand-in for RxJava 2's SingleDoFinally: runs an action once the Single ends under a renamed name; untyped, as its Java callers use it.
package operators

import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.SingleDoFinally

@Suppress("UNCHECKED_CAST")
open class FinallySingle<T>(source: SingleSource<*>, onFinally: io.reactivex.functions.Action) :
    rm.w_2.Wrapped<T>(SingleDoFinally(source as SingleSource<Any?>, onFinally) as SingleSource<T>)
