// Stand-in for Gson under a renamed name: toJson, and fromJson with the class first or the text first.
package json

import com.google.gson.Gson
import java.lang.reflect.Type

open class JsonSerializer {
    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    fun <T> fromJson(type: Class<T>, json: String?): T = gson.fromJson(json, type)

    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)
}

/** The same Gson wrapper under a second name. */
class JsonConverter : JsonSerializer()
