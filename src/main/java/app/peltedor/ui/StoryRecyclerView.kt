/*
 * Horizontal strip of stories with nested scrolling turned off, backed by its own StoriesAdapter.
 * setup hands the adapter a mutable copy of the given strings.
 */
package app.peltedor.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.SpacingDecoration
import shared.SharedModels

class StoryRecyclerView(context: Context) : RecyclerView(context, null, 0) {

    val storiesAdapter = StoriesAdapter()

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)

        adapter = storiesAdapter
        isNestedScrollingEnabled = false

        // Item spacing is 3.35% of the matchScreen width, e.g. 36 px for 1080.
        val space = (SharedModels.matchScreen().width() * 0.0335).toInt()

        addItemDecoration(SpacingDecoration(space, 1))
    }

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    internal lateinit var onUserInteractionStarted: () -> Unit

    fun setup(items: List<String>) {
        storiesAdapter.items = items.toMutableList()
    }
}
