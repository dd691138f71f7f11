// Stand-in for RxJava 2's CompositeDisposable under its obfuscated name; b is add.
package tm

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class a_2 {
    private val real = CompositeDisposable()

    fun b(disposable: Disposable): Boolean = real.add(disposable)
}
