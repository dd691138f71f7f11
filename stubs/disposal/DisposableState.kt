// Stand-in for RxJava 2's DisposableHelper under a renamed name: the disposed marker.
package disposal

enum class DisposableState : disposables.Disposable {
    DISPOSED;

    override fun dispose() {}

    override fun isDisposed(): Boolean = true
}
