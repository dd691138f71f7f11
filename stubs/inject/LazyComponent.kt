// Stand-in for Firebase's Deferred under a renamed name; ReadyHandler gets the provider once it is available.
package inject

class LazyComponent private constructor() {
    fun interface ReadyHandler<T> {
        fun onReady(provider: ComponentSource<T>)
    }
}
