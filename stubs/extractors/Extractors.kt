// Stand-in for ExoPlayer's DefaultExtractorsFactory under a renamed name: the default order of extractor types, and the lazy lookup of an optional extractor's constructor.
package extractors

import java.lang.reflect.Constructor

object Extractors {
    @JvmField
    val DEFAULT_ORDER: IntArray = intArrayOf(5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 14, 13)

    class Plugin private constructor() {
        interface Source {
            @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
            fun loadConstructor(): Constructor<*>
        }
    }
}
