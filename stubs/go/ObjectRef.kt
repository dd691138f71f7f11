// Stand-in for Kotlin's kotlin.jvm.internal.Ref.ObjectRef under its renamed name: a box for a captured variable.
package go

class ObjectRef<T> {
    @JvmField
    var element: T? = null
}
