/*
 * Wraps the authorized API calls the dashboard uses: loading a group's dashboard together with the
 * current user, and posting single or seven-day metric records. The group and user reads subscribe
 * on IO and observe on the main thread; the record posts return the bare Single, and callers such
 * as the record request classes add subscribeOnIo themselves.
 */
package app.dashboard

import android.support.v4.media.a_2
import android.util.Log
import app.remote.api.ApiService
import com.pelmevio.remote.model.request.RecordRequest
import com.pelmevio.remote.model.response.CombinedDashboardResponse
import com.pelmevio.remote.model.request.RecordRequestForSevenDays
import com.pelmevio.remote.model.request.RecordRequestItem
import jalneza.AuthTokenStore
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import app.remote.response.EmptyResponse
import app.user.prefs.UserPrefs
import app.user.repository.UserRepository
import rx.subscribeOnIo
import app.steps.MetricType
import java.util.Locale

class FitbitRepository(
    val preference: UserPrefs,
    val usersRepository: UserRepository,
    val fitbitPreferences: AuthTokenStore,
    val authorizedService: ApiService,
) : a_2() {

    /**
     * zip runs both requests and emits only once both succeed; if either one fails, the combined
     * Single fails.
     */
    fun loadGroupWithRecords(groupId: String) =
        Single.zip(
            fetchGroup(groupId),
            authorizedService.getCurrentUser()
                .subscribeOnIo()
                .map(ExtractAndStoreUser(this))
                .observeOn(AndroidSchedulers.mainThread()),
            CombineDashboard
        ).map { it as CombinedDashboardResponse }

    fun fetchGroup(groupId: String) =
        authorizedService.getGroupDashboard(groupId)
            .subscribeOnIo()
            .observeOn(AndroidSchedulers.mainThread())
            .map(ExtractDashboard)

    /**
     * The type name is lowercased with the root locale, so STEPS is sent as "steps", and the value
     * goes as text, e.g. 1200 as "1200".
     */
    fun postRecord(id: Int, value: Int, type: MetricType) =
        authorizedService.addRecord(
            id,
            RecordRequest(type.name.lowercase(Locale.ROOT), value.toString(), null)
        )

    fun recordSevenDays(
        id: Int, recordDate: String?, type: MetricType,
        record: List<RecordRequestItem>
    ): Single<EmptyResponse> {
        Log.e("FitBitApiLog", "recordDataForSevenDays: This is has been hit in the console", )
        // A null recordDate becomes the text "null" through toString rather than throwing.
        return authorizedService.addWeeklyRecord(
            id,
            RecordRequestForSevenDays(
                type.name.lowercase(Locale.ROOT),
                recordDate.toString(),
                record
            )
        )
    }
}
