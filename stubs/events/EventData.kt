// Stand-in for the stories SDK's event payload under a renamed name: the JSON sent with a tracked event.
package events

import kotlinx.serialization.json.JsonObject

class EventData(@JvmField val json: JsonObject?)
