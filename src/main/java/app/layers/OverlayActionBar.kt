/*
 * A FrameLayout that can be used wherever an ActionBar is expected.
 */
package app.layers

import android.content.Context
import android.widget.FrameLayout
import app.animation.ActionBar

class OverlayActionBar(context: Context) : FrameLayout(context), ActionBar
