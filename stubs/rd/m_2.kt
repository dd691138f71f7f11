// Stand-in for Glide's DownsampleStrategy under its obfuscated name: c is CENTER_OUTSIDE.
package rd

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

object m_2 {
    @JvmField
    val c: DownsampleStrategy = DownsampleStrategy.CENTER_OUTSIDE
}
