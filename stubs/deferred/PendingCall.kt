// Stand-in for a merged Sentry scope callback under a renamed name; branches 25 and 27 clear the scope's span once its source ends.
package deferred

import io.sentry.h0_2
import io.sentry.n1_2

class PendingCall(private val kind: Int, private val source: Any?, private val scope: n1_2) : n1_2.a_2 {
    override fun b(span: h0_2?) {
        if (span == null) return
        synchronized(scope.n) { scope.b = null }
        scope.c = null
    }
}
