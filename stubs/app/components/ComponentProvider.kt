// Stand-in for Firebase's Provider under a renamed name: hands out a component.
package app.components

fun interface ComponentProvider<T> {
    fun get(): T
}
