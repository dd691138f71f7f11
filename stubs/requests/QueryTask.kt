// Stand-in for a merged runnable of the Facebook SDK under a renamed name (branch 8 queries purchase history into a holder); without Play's billing client it has nothing to query.
package requests

import billing.sync.PrimaryClickListener
import billing.sync.ResultHolder

class QueryTask(private val kind: Int, private val wrapper: PrimaryClickListener, private val result: ResultHolder) : Runnable {
    override fun run() {}
}
