// Stand-in for Firebase's JSON data encoder under its obfuscated name: a(writer, value) writes the value as JSON.
package cj

import com.google.gson.Gson
import java.io.IOException
import java.io.Writer

class d_2 {
    private val gson = Gson()

    @Throws(IOException::class)
    fun a(writer: Writer, value: Any?) {
        gson.toJson(value, writer)
    }
}
