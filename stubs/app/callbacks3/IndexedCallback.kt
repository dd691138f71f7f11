// Stand-in for a merged Sentry scope callback under a renamed name; branch 26 binds the span to the scope when none is bound.
package app.callbacks3

import io.sentry.h0_2
import io.sentry.n1_2

class IndexedCallback(private val kind: Int, private val first: Any?, private val second: Any?) : n1_2.a_2 {
    override fun b(span: h0_2?) {
        if (span == null) (second as n1_2).b = first as h0_2
    }
}
