/*
 * Returns a BaseResponse's data as nullable UserData. Null passes through, while any other type
 * throws.
 */
package app.dashboard

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.BaseResponse
import kotlin.jvm.internal.Lambda

internal object ExtractUserFromResponse : Lambda<Any?>(1),
    (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        val arg = (p as BaseResponse<*>).data
        return arg as UserData?
    }
}
