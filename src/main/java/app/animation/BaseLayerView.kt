/*
 * An open FrameLayout that adds no state or behaviour, for subclasses to extend.
 */
package app.animation

import android.content.Context
import android.widget.FrameLayout

open class BaseLayerView(context: Context) : FrameLayout(context)
