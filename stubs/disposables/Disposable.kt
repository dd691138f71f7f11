// Stand-in for RxJava 2's Disposable under a renamed name.
package disposables

interface Disposable : io.reactivex.disposables.Disposable
