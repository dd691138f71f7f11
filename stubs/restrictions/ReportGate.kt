// Stand-in for the Facebook SDK's data-processing restriction check under a renamed name: limited data use ("LDU") set in the SDK's options blocks reports.
package restrictions

import com.facebook.FacebookSdk
import org.json.JSONObject

object ReportGate {
    @JvmStatic
    fun isBlocked(): Boolean {
        val options = FacebookSdk.getApplicationContext()
            .getSharedPreferences("com.facebook.sdk.DataProcessingOptions", 0)
            .getString("data_processing_options", null) ?: return false
        return runCatching {
            val list = JSONObject(options).getJSONArray("data_processing_options")
            (0 until list.length()).any { list.getString(it).equals("LDU", ignoreCase = true) }
        }.getOrDefault(false)
    }
}
