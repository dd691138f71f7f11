// Stand-in for RxJava 2's SingleDoFinally under a renamed name: the same operator as operators.FinallySingle.
package singles

open class DoOnSingle<T> : operators.FinallySingle<T> {
    constructor(source: io.reactivex.SingleSource<*>, onFinally: io.reactivex.functions.Action) : super(source, onFinally)
}
