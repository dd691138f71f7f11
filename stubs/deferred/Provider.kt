// Stand-in for Firebase's Provider under a renamed name: hands out a component.
package deferred

fun interface Provider {
    fun get(): Any?
}
