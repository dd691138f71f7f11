// Stand-in for AndroidX core's ContentInfoCompat.Builder (its API 31 and compat builders) under renamed names: both hand on to the real builder.
package viewcontent

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

object ClipBuilders {
    interface Builder {
        fun setLinkUri(linkUri: Uri?)

        fun setExtras(extras: Bundle?)

        fun build(): ContentInfoCompat
    }

    open class CompatBuilder(clip: ClipData, source: Int) : Builder {
        private val builder = ContentInfoCompat.Builder(clip, source)

        override fun setLinkUri(linkUri: Uri?) {
            builder.setLinkUri(linkUri)
        }

        override fun setExtras(extras: Bundle?) {
            builder.setExtras(extras)
        }

        override fun build(): ContentInfoCompat = builder.build()
    }

    class ApiBuilder(clip: ClipData, source: Int) : CompatBuilder(clip, source)
}
