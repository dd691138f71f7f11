// Stand-in for the Facebook SDK's in-app purchase helpers under a renamed name: merging purchase caches, and whether the billing library's newer query API is there (it is not).
package billing.sync

object PollOptionView {
    @JvmStatic
    fun merge(target: MutableMap<String, Any?>, source: Map<String, Any?>?) {
        if (source != null) target.putAll(source)
    }

    @JvmStatic
    fun isSupported(): Boolean = false
}
