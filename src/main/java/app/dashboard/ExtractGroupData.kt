/*
 * Returns a BaseResponse's data as a nullable GroupData. Null stays null, and any other type
 * throws.
 */
package app.dashboard

import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.response.BaseResponse
import kotlin.jvm.internal.Lambda

internal object ExtractGroupData : Lambda<Any?>(1),
    (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        val arg = (p as BaseResponse<*>).data
        return arg as GroupData?
    }
}
