// Stand-in for AndroidX MultiDex under a renamed name: install(context) hands on to MultiDex.install.
package base

import android.content.Context
import androidx.multidex.MultiDex

object AppInstaller {
    @JvmStatic
    fun install(context: Context) = MultiDex.install(context)
}
