/*
 * Each call creates a new StoryRecyclerView for the given context.
 */
package app.product.ui

import android.content.Context
import app.peltedor.ui.StoryRecyclerView

internal class TagViewFactory(private val context: Context) : () -> Any {
    override fun invoke() = StoryRecyclerView(context)
}
