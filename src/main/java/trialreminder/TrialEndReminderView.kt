/*
 * What the trial-end reminder presenter needs from its screen: closing it.
 */
package trialreminder

import app.callbacks2.BaseView

interface TrialEndReminderView : BaseView {
    fun finish()
}
