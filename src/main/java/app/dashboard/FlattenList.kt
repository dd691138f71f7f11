package app.dashboard

import kotlin.jvm.internal.Lambda

internal object FlattenList : Lambda<Any>(1),
    (Any?) -> Any {

    override fun invoke(p: Any?): Any {
        // A null or non-list argument throws before flatten runs.
        return (p as List<Iterable<*>>).flatten()
    }
}
