package app.tasks

/**
 * Puts the share sheet's subtitle back once the "copied" feedback is over.
 */
class ShareTextCopier(private val helper: AnimationHelper) : () -> Unit {
    override fun invoke() {
        helper.binding.subtitle.alpha = 1f
        helper.binding.subtitle.text = helper.subtitleText
    }
}
