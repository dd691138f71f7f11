/*
 * Screen contract that the profile presenter and its handlers call to show user details and to
 * move to walkthrough, group onboarding or home.
 */
package app.onboard.listeners

import android.app.Activity
import app.callbacks2.BaseView
import com.pelmevio.remote.model.common.UserData

interface ProfileView : BaseView {
    fun showOnboardingGroup()
    fun showWalkthrough()
    fun showHome(invitation: Boolean)
    fun showUserDetails(user: UserData?)
    fun showUpdatedUserDetails(user: UserData)
    fun getActivity(): Activity
}
