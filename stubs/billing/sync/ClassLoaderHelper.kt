// Stand-in for the Facebook SDK's class lookup under a renamed name: the class of that name, or null.
package billing.sync

object ClassLoaderHelper {
    @JvmStatic
    fun find(className: String): Class<*>? = runCatching { Class.forName(className) }.getOrNull()
}
