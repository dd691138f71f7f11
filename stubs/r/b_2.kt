// Stand-in for AndroidX ArrayMap under its obfuscated name.
package r

import androidx.collection.ArrayMap

open class b_2<K, V> : ArrayMap<K, V>()
