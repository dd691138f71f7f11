/*
 * A bare FrameLayout that carries the ActionBar marker and nothing more.
 */
package app.animation

import android.content.Context
import android.widget.FrameLayout

class ShareSheet(context: Context) : FrameLayout(context), ActionBar
