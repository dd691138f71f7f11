/*
 * Nullable readers for a JSON primitive's string and boolean content.
 */
package app.product

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull

/**
 * A JSON null literal gives null.
 */
internal fun JsonPrimitive.getStringOrNull(): String? = contentOrNull

internal fun JsonPrimitive.getBooleanOrNull(): Boolean? = booleanOrNull
