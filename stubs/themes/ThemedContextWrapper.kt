// Stand-in for AppCompat's ContextThemeWrapper under a renamed name.
package themes

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.view.ContextThemeWrapper

class ThemedContextWrapper(base: Context, theme: Resources.Theme) : ContextThemeWrapper(base, theme)
