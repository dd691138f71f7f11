// Stand-in for Firebase's OptionalProvider under a renamed name: the value once provided.
package app.inject

class DeferredValue {
    @JvmField var value: Any? = null
}
