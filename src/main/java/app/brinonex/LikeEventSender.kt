/*
 * Sends a liked or unliked event for a story through the view model's event manager, as a
 * three-argument function object. The untyped invoke casts its arguments and passes them to the
 * typed one.
 */
package app.brinonex

import app.product.Story2
import app.product.StoryGroup2
import app.events2.PeltedorEvent2
import kotlin.jvm.internal.Lambda

internal class LikeEventSender(private val viewModel: StoryViewModel) :
    Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(`$this$invoke`: Any?, p2: Any?, p3: Any?): Any? {
        // A null or non-Boolean first argument makes the cast throw. A null group or story passes
        // through unchanged.
        invoke(`$this$invoke` as Boolean, p2 as StoryGroup2?, p3 as Story2?)
        return Unit
    }

    operator fun invoke(
        isLiked: Boolean,
        peltedorGroup: StoryGroup2?,
        story: Story2?
    ) {
        viewModel.eventManager.send(
            when (isLiked) {
                true -> PeltedorEvent2.Liked
                false -> PeltedorEvent2.Unliked
            },
            peltedorGroup, story
        )
    }
}
