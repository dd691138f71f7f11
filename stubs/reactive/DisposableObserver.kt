// Stand-in for a state-saving callback under a renamed name.
package reactive

interface DisposableObserver {
    fun saveState(outState: android.os.Bundle)
}
