// Stand-in for a consumer interface under a renamed name.
package streams

interface Subscriber {
    fun accept(value: Any?)
}
