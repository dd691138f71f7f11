/*
 * A plain FrameLayout marked with the ActionBar interface; it has no members of its own.
 */
package app.animation

import android.content.Context
import android.widget.FrameLayout

class CommentSheet(context: Context) : FrameLayout(context), ActionBar
