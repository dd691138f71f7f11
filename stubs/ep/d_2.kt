// Stand-in for kotlinx.serialization's JsonBuilder under its obfuscated name: c is ignoreUnknownKeys.
package ep

import kotlinx.serialization.json.JsonBuilder

class d_2(val builder: JsonBuilder) {
    var c: Boolean
        get() = builder.ignoreUnknownKeys
        set(value) {
            builder.ignoreUnknownKeys = value
        }
}
