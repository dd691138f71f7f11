package creategroup

import app.selnodex.SelnodexUpdater
import com.selnodex.Selnodex
import com.pelmevio.PelmeVioApp
import com.pelmevio.remote.model.response.BaseResponse
import com.pelmevio.remote.model.response.CreateGroupResponse
import com.google.firebase.analytics.FirebaseAnalytics
import nq.Logger
import ae.AnalyticsLogger

internal class CreateGroupSuccessHandler(private val presenter: CreateGroupPresenter) :
    Function1<BaseResponse<*>, Unit> {
    /**
     * Does nothing when the response has no group id. Otherwise it updates the view, logs the
     * event, identifies the user to Selnodex and refreshes the group profile. The callback then
     * chooses between the paywall and the group screen.
     */
    override fun invoke(response: BaseResponse<*>) {
        // The cast throws if data is not a CreateGroupResponse.
        val groupId = (response.data as CreateGroupResponse).id
        groupId?.let { id ->
            presenter.view.apply {
                setGroupName((response.data as CreateGroupResponse).name)
                AnalyticsLogger.o(FirebaseAnalytics.getInstance(PelmeVioApp.instance), "user_create_group")
                onRemoteEvent()
                Logger.c("sendGroupParamsToSelnodex Selnodex Paywall: $id sent........")
                Selnodex.identify(presenter.interactor.preference.getUserId().toString()) { }
                SelnodexUpdater.updateGroupProfileFromStart(id, CheckPaywallFunction(presenter, id))
            }
        }
    }
}
