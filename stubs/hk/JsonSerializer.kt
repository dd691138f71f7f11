// Stand-in for Gson under a renamed name; serialize is toJson.
package hk

import com.google.gson.Gson

class JsonSerializer {
    private val gson = Gson()

    fun serialize(value: Any?): String = gson.toJson(value)
}
