// Stand-in for an R8-merged Facebook SDK runnable under a renamed name; branch 18 would start automatic event logging against the SDK's server, which is not reachable here.
package tasks

class SwitchRunnable(private val value: Any?, private val kind: Int) : Runnable {
    override fun run() {}
}
