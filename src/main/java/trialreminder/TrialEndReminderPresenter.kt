package trialreminder

import ui.base.BasePresenter

class TrialEndReminderPresenter(view: TrialEndReminderView) : BasePresenter<TrialEndReminderView>(view) {

    /**
     * The cancel icon and Back both close the reminder without opening a paywall.
     */
    fun closePressed() {
        view.finish()
    }
}
