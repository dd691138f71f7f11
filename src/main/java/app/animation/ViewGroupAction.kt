/*
 * Runs one of three actions chosen by mode: mode 0 resets ActionButton children of the binding's
 * root, mode 1 marks the binding dismissed and calls the function onDismiss returns, and any other
 * mode reloads the StoryViewModel.
 */
package app.animation

import app.brinonex.StoryViewModel

/** Zero-argument callback whose action depends on [mode]. */
class ViewGroupAction(
    private val owner: Any,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val binding = owner as CreateGroupBinding
                val group = binding.root
                // The child count is read again on every step.
                var index = 0
                while (index < group.childCount) {
                    val child = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
                    if (child is ActionButton) child.reset()
                }
            }
            1 -> {
                val dialog = owner as CreateGroupBinding
                // The flag is set before the callback runs, so the callback already sees it true.
                dialog.dismissed = true
                dialog.onDismiss()()
            }
            else -> {
                val vm = owner as StoryViewModel
                vm.reload()
            }
        }
    }
}
