// Stand-in for ExoPlayer's BundleableUtil under a renamed name: restores each bundle of a list with the creator.
package mediautil

import android.os.Bundle
import dispatch.Bundleable

object BundleUtil {
    @JvmStatic
    fun fromBundleList(creator: Bundleable.Creator, bundles: List<Bundle>): List<Bundleable> = bundles.map { creator.fromBundle(it) }
}
