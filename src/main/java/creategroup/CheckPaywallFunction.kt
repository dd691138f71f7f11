/*
 * Decides, once it receives a Boolean, whether to ask Selnodex for a paywall or to open the new
 * group at once. Only a true value with the remote flag enabled leads to the paywall request;
 * every other case calls navigateToGroup directly.
 */
package creategroup

import com.selnodex.Selnodex
import com.onesignal.m0_2
import app.callbacks.PaywallCallback
import ek.RemoteConfig
import java.util.Locale

internal class CheckPaywallFunction(
    private val presenter: CreateGroupPresenter,
    private val groupId: Int
) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) {
            presenter.run {
                if (RemoteConfig.Companion.instance.isEnabled("show_subscription_paywalls_withSelnodex")) {
                    val start = m0_2.t(groupId)
                    val startDate = m0_2.s(-1, start)
                    // Java can report Hebrew as "iw"; both spellings are sent as "he", so the
                    // paywall gets a single code for Hebrew.
                    val systemLanguage = Locale.getDefault().language
                    val langCode =
                        if (systemLanguage.startsWith("he") || systemLanguage.startsWith("iw")) "he" else systemLanguage

                    // Inside run, this is the presenter, so the callback can route back to it with
                    // the group id.
                    Selnodex.getPaywall(startDate, langCode, callback = PaywallCallback(this, groupId))
                } else {
                    navigateToGroup(groupId)
                }
            }
        } else {
            presenter.navigateToGroup(groupId)
        }
    }
}
