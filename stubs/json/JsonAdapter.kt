// Stand-in for the app's Gson wrapper under a renamed name: reads a JSON text as the asked type.
package json

import com.google.gson.Gson

class JsonAdapter(val gson: Gson) {
    inline fun <reified T> fromJson(json: String): T = gson.fromJson(json, T::class.java)
}
