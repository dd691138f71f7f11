/*
 * Runs as a no-argument function that opens the sheet through BottomSheetShowAction. If the view
 * model's story is not loaded yet, it first sends a stories request over the event manager's
 * network. That request carries the group id, the stories URL and a JSON body whose "stories"
 * array comes from StoriesPayload.
 */
package app.brinonex

import app.callback.ResponseCallback
import app.config.Endpoints
import app.product.Story2
import app.ui4.ReactionSheet
import app.request.RetryPolicy
import app.tracking.StoriesPayload
import app.tracking.StoriesRequest
import app.events2.SwitchingCallbackAdapter
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray
import kotlin.jvm.internal.Lambda

internal class LoadStoriesAction(
    private val viewModel: StoryViewModel,
    private val onFinished: ReactionSheet
) :
    Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val eventManager = viewModel.eventManager
        val peltedorGroup = viewModel.peltedorGroupItem
        val story: Story2? = viewModel.story
        val callback = BottomSheetShowAction(viewModel, onFinished)
        // The story is read once, at the start. A null story takes the request path and reaches
        // StoriesPayload as null.
        if (story != null && story.isLoaded) {
            callback.invoke()
        } else {
            // With no init, a blank peltedorId or no group id, nothing runs, not even the sheet.
            eventManager.peltedorInit?.let { peltedorInit ->
                if (!peltedorInit.peltedorId.isBlank()) {
                    peltedorGroup?.id?.let { id ->
                        val url: String = Endpoints.urls.storiesUrl

                        val json = buildJsonObject {
                            putJsonArray("stories",
                                StoriesPayload(peltedorGroup, story)
                            )
                        }

                        eventManager.network.execute(
                            StoriesRequest(id, json, url, ResponseCallback(1), SwitchingCallbackAdapter(0)).apply {
                                // 10e3 is the Double 10000.0, so RetryPolicy receives 10000 and 3.
                                retryPolicy = RetryPolicy(10e3.toInt(), 3)
                                shouldCache = false
                            }
                        )
                        // Runs as soon as execute returns. It is not tied to ResponseCallback or
                        // SwitchingCallbackAdapter.
                        callback.invoke()
                    }
                }
            }
        }
        return Unit
    }
}
