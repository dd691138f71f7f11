package app.dashboard

import kotlin.jvm.internal.Lambda

internal object FlattenList : Lambda<Any>(1),
    (Any?) -> Any {

    override fun invoke(p: Any?): Any {
        // A null or non-list argument throws before tn.r_2.f1 runs.
        return tn.r_2.f1(p as List<*>)
    }
}
