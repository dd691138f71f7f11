// Stand-in for a merged Facebook SDK runnable under a renamed name; its branches would sync settings with the SDK's server, which is not reachable here.
package jobs

class SyncTask(private val kind: Int) : Runnable {
    override fun run() {}
}
