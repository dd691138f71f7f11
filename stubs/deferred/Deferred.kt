// Stand-in for Firebase's Deferred under a renamed name; DeferredHandler gets the provider once it is available.
package deferred

class Deferred private constructor() {
    fun interface DeferredHandler {
        fun handle(provider: Provider)
    }
}
