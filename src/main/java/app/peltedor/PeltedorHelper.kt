package app.peltedor

import android.net.Uri
import com.fentavio.peltedor.PeltedorView
import nq.Logger

/**
 * Opens a story of the dashboard's stories row from a story link (a push's custom link or a
 * message link).
 */
object PeltedorHelper {
    fun openStory(peltedorView: PeltedorView?, storyLink: String) {
        val opened = peltedorView?.openStory(Uri.parse(storyLink)) ?: false
        Logger.debug("openStory: $storyLink opened: $opened")
    }
}
