/*
 * A FrameLayout that only takes on the ActionBar marker, with nothing added.
 */
package app.animation

import android.content.Context
import android.widget.FrameLayout

class DeviceType(context: Context) : FrameLayout(context), ActionBar
