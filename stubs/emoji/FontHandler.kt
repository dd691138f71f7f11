// Stand-in for AndroidX's FontRequest under a renamed name: the downloadable emoji font the app asks for.
package emoji

import androidx.core.provider.FontRequest

class FontHandler {
    val request = FontRequest(
        "com.google.android.gms.fonts",
        "com.google.android.gms",
        "Noto Color Emoji Compat",
        emptyList()
    )
}
