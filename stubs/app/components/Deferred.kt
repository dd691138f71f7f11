// Stand-in for Firebase's Deferred under a renamed name; Handler gets the provider once it is available.
package app.components

class Deferred private constructor() {
    fun interface Handler<T> {
        fun handle(provider: ComponentProvider<T>)
    }
}
