// Stand-in for Gson under its obfuscated name: h is toJson, b is fromJson with the class first.
package hk

import com.google.gson.Gson

class i_2 {
    private val gson = Gson()

    fun h(value: Any?): String = gson.toJson(value)

    fun <T> b(type: Class<T>, json: String?): T? = gson.fromJson(json, type)
}
