// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks under a renamed name: getLink is getDynamicLink,
// reading the deep link out of a long dynamic link (its "link" parameter); any other launch has none.
package links

import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DynamicLinks private constructor() {
    fun getLink(intent: Intent?): Task<xi.g_2?> =
        Tasks.forResult(intent?.data?.getQueryParameter("link")?.let { xi.g_2(xi.g_2.LinkData(it)) })

    companion object {
        private val instance = DynamicLinks()

        @JvmStatic
        fun getInstance(): DynamicLinks = instance
    }
}
