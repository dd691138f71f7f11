// Stand-in for an R8-merged in-app messaging runnable under a renamed name; branch 18 tells a dismiss listener, of which none is registered here.
package workers

class WorkerTask(private val kind: Int, private val listener: Any?, private val message: Any?) : Runnable {
    override fun run() {}
}
