/*
 * A FrameLayout carrying the ActionBar marker, with no members of its own.
 */
package app.animation

import android.content.Context
import android.widget.FrameLayout

class TipSheet(context: Context) : FrameLayout(context), ActionBar
