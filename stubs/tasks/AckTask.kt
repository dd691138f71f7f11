// Stand-in for a merged runnable of the Facebook SDK under a renamed name (branch 2 queries purchases); without Play's billing client it has nothing to query.
package tasks

class AckTask(private val kind: Int) : Runnable {
    override fun run() {}
}
