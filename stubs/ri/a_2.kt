// Stand-in for Crashlytics' CrashlyticsReportJsonTransform under its obfuscated name: a the report encoder, e(reader) and a(reader) read a JSON value into maps, lists and plain values; a_3 is its ObjectParser.
package ri

import android.util.JsonReader
import android.util.JsonToken
import java.io.IOException

object a_2 {
    @JvmField
    val a: cj.d_2 = cj.d_2()

    interface a_3 {
        @Throws(IOException::class)
        fun b(reader: JsonReader): Any?
    }

    @JvmStatic
    @Throws(IOException::class)
    fun e(reader: JsonReader): Any? = readValue(reader)

    @JvmStatic
    @Throws(IOException::class)
    fun a(reader: JsonReader): Any? = readValue(reader)

    private fun readValue(reader: JsonReader): Any? = when (reader.peek()) {
        JsonToken.BEGIN_OBJECT -> {
            val map = LinkedHashMap<String, Any?>()
            reader.beginObject()
            while (reader.hasNext()) map[reader.nextName()] = readValue(reader)
            reader.endObject()
            map
        }
        JsonToken.BEGIN_ARRAY -> {
            val list = ArrayList<Any?>()
            reader.beginArray()
            while (reader.hasNext()) list.add(readValue(reader))
            reader.endArray()
            list
        }
        JsonToken.BOOLEAN -> reader.nextBoolean()
        JsonToken.NULL -> {
            reader.nextNull()
            null
        }
        else -> reader.nextString()
    }
}
