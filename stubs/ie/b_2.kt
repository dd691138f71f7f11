// Stand-in for an obfuscated Facebook SDK background task: with no SDK behind it, running it does nothing.
package ie

class b_2(private val kind: Int) : Runnable {
    override fun run() {
    }
}
