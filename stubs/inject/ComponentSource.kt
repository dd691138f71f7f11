// Stand-in for Firebase's Provider under a renamed name: hands out a component.
package inject

fun interface ComponentSource<T> {
    fun get(): T
}
