// Stand-in for RxJava 2's SingleObserver under a renamed name.
package reactive

interface ResultObserver {
    fun onSuccess(value: Any?)

    fun onError(error: Throwable)
}
