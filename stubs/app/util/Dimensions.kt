// Stand-in for the stories SDK's size helper: cp is a size in dp turned into pixels of the device's density.
package app.util

import android.content.res.Resources

val Int.cp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
