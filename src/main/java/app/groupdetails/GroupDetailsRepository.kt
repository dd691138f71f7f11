/*
 * Loads the data that the group details screen needs from the authorized API service.
 */
package app.groupdetails

import android.support.v4.media.a_2
import app.remote.api.ApiService
import rx.subscribeOnIo
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.common.GroupDetails
import com.pelmevio.remote.model.common.UserData

class GroupDetailsRepository(val authorizedService: ApiService) : a_2() {

    // Loads the current user and the group, then combines both into GroupDetails
    fun getUserDataWithNotifications(groupId: Int): io.reactivex.Single<GroupDetails> {
        val service = authorizedService
        // The user response is mapped to UserData before the scheduler switches, so that cast runs
        // on the IO subscription side.
        val userDataObservable = service.getCurrentUser().map(UserDataExtractor).subscribeOnIo().observeOn(
            sm.a_2.a()
        )

        // The group response is mapped only after observeOn, so GroupDataExtractor's cast runs on
        // the observer's scheduler, unlike the user cast above.
        val groupObservable = service.getGroup(groupId).subscribeOnIo().observeOn(sm.a_2.a()).map(
            GroupDataExtractor
        )

        // Single.zip waits for both requests to succeed before it builds GroupDetails; if either
        // request fails, the combined Single fails with that error.
        return io.reactivex.Single.zip(userDataObservable, groupObservable) { user: UserData, group: GroupData ->
            GroupDetails(user, group)
        }
    }
}
