package app.remote.response

import androidx.annotation.Keep
import json.JsonName

/**
 * The envelope of the calls whose payload the app does not read: only the error text.
 */
@Keep
data class EmptyResponse(
    @JsonName("error") val error: String?,
)
