// Stand-in for ExoPlayer's BundleableUtil.fromBundleList under a renamed name: restores each bundle with the creator.
package media

import android.os.Bundle
import com.google.common.collect.c0_2
import dispatch.Bundleable

object ListBuilder {
    @JvmStatic
    fun build(creator: Bundleable.Creator, bundles: List<*>): c0_2<Bundleable> =
        c0_2.of(bundles.map { creator.fromBundle(it as Bundle) })
}
