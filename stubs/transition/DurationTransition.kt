// Stand-in for Glide's DrawableCrossFadeFactory under a renamed name: a cross-fade of the given duration in ms.
package transition

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.TransitionFactory

class DurationTransition(duration: Int) : TransitionFactory<Drawable> by DrawableCrossFadeFactory.Builder(duration).build()
