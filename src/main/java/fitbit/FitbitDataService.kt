/*
 * Retrofit declaration of read-only GET endpoints for the user's daily activities summary and for
 * water, floors and steps over a date range, each giving one parsed response through an RxJava
 * Single. Dates go into the path as strings, just as the caller supplies them.
 */
package fitbit

import com.pelmevio.fitbit.api.models.FitbitActivitiesResponse
import com.pelmevio.fitbit.api.models.FitbitFloorsResponse
import com.pelmevio.fitbit.api.models.FitbitStepsResponse
import com.pelmevio.fitbit.api.models.FitbitWaterResponse
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.Single

interface FitbitDataService {

    @GET("/1/user/-/activities/date/{date}.json")
    fun getActivities(@Path("date") date: String?): Single<FitbitActivitiesResponse>

    @GET("/1/user/-/foods/log/water/date/{start_date}/{end_date}.json")
    fun getWater(@Path("start_date") startDate: String?, @Path("end_date") endDate: String?): Single<FitbitWaterResponse>

    /**
     * The one date argument fills both {date} placeholders, so the range starts and ends on the
     * same day and the response has the same shape as getWater.
     */
    @GET("/1/user/-/foods/log/water/date/{date}/{date}.json")
    fun getWaterForDate(@Path("date") date: String?): Single<FitbitWaterResponse>

    @GET("/1/user/-/activities/floors/date/{start_date}/{end_date}.json")
    fun getFloors(@Path("start_date") startDate: String?, @Path("end_date") endDate: String?): Single<FitbitFloorsResponse>

    @GET("/1/user/-/activities/steps/date/{start_date}/{end_date}.json")
    fun getSteps(@Path("start_date") startDate: String?, @Path("end_date") endDate: String?): Single<FitbitStepsResponse>
}
