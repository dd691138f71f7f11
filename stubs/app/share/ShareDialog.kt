// Stand-in for the stories SDK's share dialog: hands the story link to the system share sheet.
package app.share

import android.content.Context
import android.content.Intent
import com.fentavio.peltedor.PeltedorTracker
import com.fentavio.peltedor.config.PeltedorConfig

class ShareDialog(
    private val url: String?,
    private val text: String?,
    private val context: Context,
    private val config: PeltedorConfig.ShareConfig,
    private val tracker: PeltedorTracker
) {
    var onDismissListener: (() -> Unit)? = null

    fun show() {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, listOfNotNull(text, url).joinToString("\n"))
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        onDismissListener?.invoke()
    }
}
