/*
 * Sets up a kotlinx Json builder so that decoding skips keys the target class does not declare.
 */
package data.managers.processing

import kotlinx.serialization.json.JsonBuilder

internal object JsonDefaultSettings : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
