// Stand-in for a media host under a renamed name; Listener is told a source is ready.
package media

class Host private constructor() {
    fun interface Listener {
        fun onReady(source: Source)
    }
}
