/*
 * Wraps a bound reference to StoryViewModel.pause as a no-argument function. invoke calls pause on
 * the held receiver and returns Unit.
 */
package app.brinonex

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PauseAction(viewModel: StoryViewModel) :
    FunctionReferenceImpl(0, viewModel, StoryViewModel::class.java, "pause", "pause()V", 0),
    Function0<Any?> {

    override fun invoke(): Any {
        (this.receiver as StoryViewModel).pause()
        return Unit
    }
}
