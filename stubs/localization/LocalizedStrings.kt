<<<<<<< HEAD
// Stand-in for the stories SDK's localized strings: reads the app's string resources.
=======
// Stand-in for the stories SDK's localized string lookup under a renamed name: the app's own string resource.
>>>>>>> rest
package localization

import android.content.Context

object LocalizedStrings {
    @JvmStatic
    fun getString(context: Context, id: Int): String = context.getString(id)
}
