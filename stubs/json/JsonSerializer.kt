// Stand-in for Gson under a renamed name; fromJson takes the class first or the JSON first with a Type.
package json

import com.google.gson.Gson
import java.lang.reflect.Type

class JsonSerializer {
    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    fun <T> fromJson(type: Class<T>, json: String?): T? = gson.fromJson(json, type)

    fun <T> fromJson(json: String?, type: Type): T? = gson.fromJson(json, type)
}
