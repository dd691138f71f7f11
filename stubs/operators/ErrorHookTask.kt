// Stand-in for RxJava 2's SingleDoOnError under a renamed name: the same operator as ErrorHookSingle.
package operators

open class ErrorHookTask<T>(source: io.reactivex.SingleSource<*>, onError: io.reactivex.functions.Consumer<*>) : ErrorHookSingle<T>(source, onError)
