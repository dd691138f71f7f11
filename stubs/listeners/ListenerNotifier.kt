// Stand-in for an R8-merged in-app messaging runnable under a renamed name; branch 5 tells one registered click listener.
package listeners

class ListenerNotifier(private val holder: Any?, private val message: Any?, private val action: Any?, private val kind: Int) : Runnable {
    override fun run() {}
}
