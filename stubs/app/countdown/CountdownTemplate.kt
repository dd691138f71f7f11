// Stand-in for the stories SDK's countdown badge template: fills {D}, {H}, {M} and {S} in the template with the time left until endTime (epoch seconds).
package app.countdown

class CountdownTemplate(private val template: String?, private val endTime: Long) {
    fun format(): String {
        val left = maxOf(0L, endTime - System.currentTimeMillis() / 1000)
        val text = template ?: "{D}d {H}h {M}m {S}s"
        return text.replace("{D}", (left / 86400).toString())
            .replace("{H}", (left % 86400 / 3600).toString())
            .replace("{M}", (left % 3600 / 60).toString())
            .replace("{S}", (left % 60).toString())
    }
}
