/*
 * Logs the outcome of a j3_2.P call: b logs the tags with the error's a and b values, and a logs
 * them with the response.
 */
package app.tags

import com.onesignal.j3_2
import nq.Logger
import org.json.JSONObject

class TagResponseHandler(val tags: JSONObject?) : j3_2.n_2 {
    override fun b(error: j3_2.w_2) {
        Logger.log("OneSignal: AppState tags; " + tags + " Error : " + error.a + " code: " + error.b)
    }

    override fun a(response: JSONObject?) {
        Logger.log("OneSignal: AppState tags; " + tags + " result on success : " + response)
    }
}
