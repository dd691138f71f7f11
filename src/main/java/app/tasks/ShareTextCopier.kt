package app.tasks

/** Puts the share sheet's subtitle back as it was before the "copied" feedback. */
class ShareTextCopier(private val sheet: AnimationHelper) : () -> Unit {
    override fun invoke() {
        sheet.binding.subtitle.text = sheet.subtitleText
        sheet.binding.subtitle.setTextColor(sheet.subtitleColor)
    }
}
