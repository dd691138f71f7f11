/*
 * Receives loaded groups and logs them, shows their Gson JSON form through showFcmToken, and then
 * passes the list itself to showGroups.
 */
package app.main

import com.pelmevio.remote.model.common.GroupData
import com.google.gson.Gson
import nq.Logger

class GroupsLoadedHandler(private val presenter: MainPresenter) : (List<GroupData>) -> Unit {
    override fun invoke(groups: List<GroupData>) {
        Logger.debug("Groups on Main : $groups")
        val jsonString = Gson().toJson(groups)
        (presenter.view as MainView).showFcmToken(jsonString)

        (presenter.view as MainView).showGroups(groups)
    }
}
