/*
 * Acts as a property delegate that rebuilds the story's center view on each assignment. A non-null
 * story clears the container and, for a video story, inflates a new center view. That view is
 * stored as owner.centerView and added to the container.
 */
package app.story

import android.view.LayoutInflater
import android.view.View
import app.product.Story2
import com.fentavio.peltedor.StoryType
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import peltedor.databinding.StLongVideoCenterBinding

internal class StoryCenterViewDelegate(private val owner: StoryScreen) : ObservableProperty<Story2?>(null) {
    override fun afterChange(property: KProperty<*>, oldValue: Story2?, newValue: Story2?) {
        val holder = owner.container
        // The container is hidden on every assignment, null included, and nothing in this method
        // shows it again.
        holder.visibility = View.GONE

        newValue?.let {
            holder.removeAllViews()
            val view: StoryScreen.StoryCenterView? = when (owner.story?.type)
            {
                // Only the Video type builds a view. Any other type leaves the container empty and
                // owner.centerView unchanged.
                StoryType.Video -> owner.StoryCenterView(holder.context, StLongVideoCenterBinding.inflate(LayoutInflater.from(holder.context)))
                else -> null
            }

            view?.also {
                owner.centerView = it
                holder.addView(view.root)
            }
        }
    }
}
