// Stand-in for the stories SDK's localized string lookup under a renamed name: the app's own string resource.
package localization

import android.content.Context

object LocalizedStrings {
    @JvmStatic
    fun getString(context: Context, id: Int): String = context.getString(id)
}
