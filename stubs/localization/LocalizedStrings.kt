// Stand-in for the stories SDK's localized strings: reads the app's string resources.
package localization

import android.content.Context

object LocalizedStrings {
    @JvmStatic
    fun getString(context: Context, id: Int): String = context.getString(id)
}
