// Stand-in for kotlinx.serialization's Json under its obfuscated name: b(deserializer, text) is decodeFromString.
package ep

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

class a_2(val json: Json) {
    fun <T> b(deserializer: DeserializationStrategy<T>, string: String): T = json.decodeFromString(deserializer, string)
}
