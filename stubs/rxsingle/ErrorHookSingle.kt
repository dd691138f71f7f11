// Stand-in for RxJava 2's SingleDoOnError under a renamed name: the same operator as operators.ErrorHookSingle.
package rxsingle

open class ErrorHookSingle<T> : operators.ErrorHookSingle<T> {
    constructor(source: io.reactivex.SingleSource<*>, onError: io.reactivex.functions.Consumer<*>) : super(source, onError)
}
