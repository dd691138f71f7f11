// Stand-in for the stories SDK's data request client under a renamed name: its response body and serializer; the stories whose data arrived are kept by request id.
package app.animation

import app.product.Story2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

class FitbitApiClient {
    @Serializable
    class ApiCallback(@JvmField val result: JsonElement? = null) {
        object Serializer : KSerializer<ApiCallback> by serializer()
    }

    val answered = LinkedHashMap<String, Story2>()

    fun handleResponse(story: Story2, requestId: String) {
        answered[requestId] = story
    }
}
