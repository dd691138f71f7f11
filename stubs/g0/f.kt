// Stand-in for AndroidX RoundedBitmapDrawable21 under its obfuscated name: a rounded drawable of a bitmap.
package g0

import android.content.res.Resources
import android.graphics.Bitmap
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

class f(res: Resources, bitmap: Bitmap?) : g_2(RoundedBitmapDrawableFactory.create(res, bitmap))
