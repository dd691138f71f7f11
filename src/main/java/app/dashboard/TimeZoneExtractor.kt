/*
 * Casts a response's data to TimeZoneData; data of any other type makes the cast throw.
 */
package app.dashboard

import com.pelmevio.remote.model.common.TimeZoneData
import com.pelmevio.remote.model.response.BaseResponse

internal object TimeZoneExtractor: Function1<BaseResponse<*>, TimeZoneData> {
    override fun invoke(response: BaseResponse<*>) =
        response.data as TimeZoneData
}
