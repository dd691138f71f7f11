// Stand-in for an error listener set under a renamed name; Listener is told the error.
package listeners

class ErrorDispatcher private constructor() {
    interface Listener {
        fun onError(error: Exception)
    }
}
