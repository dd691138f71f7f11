// Stand-in for AppCompat's AppCompatDelegateImpl under a renamed name: handles a back press, true when it consumed it.
package delegate

abstract class DelegateImpl {
    abstract fun onBackPressed(): Boolean
}
