// Stand-in for a "key|primary|secondary" link record under a renamed name: its parts.
package links

class LinkParts(text: String) {
    @JvmField val key: String
    @JvmField val primary: String?
    @JvmField val secondary: String?

    init {
        val parts = text.split("|")
        key = parts[0]
        primary = parts.getOrNull(1)
        secondary = parts.getOrNull(2)
    }

    override fun toString(): String = "$primary|$secondary"
}
