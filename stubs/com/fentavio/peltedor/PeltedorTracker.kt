// Stand-in for the stories SDK's analytics tracker: events are kept in memory, nothing is sent.
package com.fentavio.peltedor

import kotlinx.serialization.json.JsonObject

class PeltedorTracker {
    val events = mutableListOf<Pair<Enum<*>, JsonObject?>>()

    @Synchronized
    fun sendEvent(event: Enum<*>, data: JsonObject?) {
        events.add(event to data)
    }
}
