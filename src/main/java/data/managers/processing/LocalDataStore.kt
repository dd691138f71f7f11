package data.managers.processing

import android.content.Context
import kotlinx.serialization.json.Json

/**
 * The last story and metadata payloads, kept in the app's preferences under keys derived from the
 * peltedorId.
 */
internal class LocalDataStore(context: Context) {
    private val prefs = context.getSharedPreferences("peltedor_local_data", Context.MODE_PRIVATE)

    val json: Json = Json(builderAction = JsonDefaultSettings)

    fun read(key: String): String? = prefs.getString(key, null)

    fun write(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        fun dataKey(peltedorId: String) = "data_$peltedorId"

        fun metadataKey(peltedorId: String) = "metadata_$peltedorId"
    }
}
