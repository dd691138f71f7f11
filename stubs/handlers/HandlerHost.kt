// Stand-in for a handler-posted callback under a renamed name.
package handlers

class HandlerHost private constructor() {
    interface Callback : Runnable
}
