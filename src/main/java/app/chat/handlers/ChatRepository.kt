/*
 * Holds the HTTP client, user repository, API service and preferences the chat needs, plus the
 * live chat socket. It combines loading the user and loading the group into one result.
 */
package app.chat.handlers

import android.support.v4.media.a_2
import app.remote.api.ApiService
import app.user.prefs.UserPrefs
import app.user.repository.UserRepository
import com.pelmevio.remote.model.common.GroupDetails
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.OkHttpClient
import rx.subscribeOnIo
import websocket.WebSocketSession

class ChatRepository(
    val socketFactory: OkHttpClient,
    val usersRepository: UserRepository,
    val authorizedService: ApiService,
    val preference: UserPrefs
) : a_2() {

    /**
     * Stays null until GroupDetailsHandler builds a session from the group's chat domain and
     * stores it here.
     */
    var chatSocket: WebSocketSession? = null

    fun fetchChatData(groupId: Int): Single<GroupDetails> {

        // Zip waits for both sources and emits one GroupDetails; if either source fails, the whole
        // Single fails. Only the group request is moved to io and then back to the main thread.
        return Single.zip(
            usersRepository.observeUsers(),
            authorizedService.getGroup(groupId)
                .subscribeOnIo()
                .observeOn(AndroidSchedulers.mainThread())
                .map(GroupDataResponseMapper),
            { user, group -> GroupDetails(user, group) }
        )
    }

}
