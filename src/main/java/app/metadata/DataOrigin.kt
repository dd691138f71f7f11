/*
 * Identifies a data source by package name alone; equality and hashing use only packageName.
 */
package app.metadata

class DataOrigin(
    val packageName: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataOrigin) return false
        return packageName == other.packageName
    }

    override fun hashCode(): Int = packageName.hashCode()
}
