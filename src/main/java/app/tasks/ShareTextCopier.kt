package app.tasks

<<<<<<< HEAD
/**
 * Puts the share sheet's subtitle back once the "copied" feedback is over.
 */
class ShareTextCopier(private val helper: AnimationHelper) : () -> Unit {
    override fun invoke() {
        helper.binding.subtitle.alpha = 1f
        helper.binding.subtitle.text = helper.subtitleText
=======
/** Puts the share sheet's subtitle back as it was before the "copied" feedback. */
class ShareTextCopier(private val sheet: AnimationHelper) : () -> Unit {
    override fun invoke() {
        sheet.binding.subtitle.text = sheet.subtitleText
        sheet.binding.subtitle.setTextColor(sheet.subtitleColor)
>>>>>>> rest
    }
}
