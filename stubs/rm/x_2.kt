// Stand-in for RxJava 2's SingleEmitter under its obfuscated name; a is onSuccess.
package rm

interface x_2<T> {
    fun a(value: T)
}
