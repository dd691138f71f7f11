/*
 * Returns a BaseResponse's data as a nullable List. Null stays null, and a non-list throws.
 */
package app.dashboard

import com.pelmevio.remote.model.response.BaseResponse
import kotlin.jvm.internal.Lambda

internal object ExtractList : Lambda<Any?>(1),
    (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        val arg = (p as BaseResponse<*>).data
        return arg as List<*>?
    }
}
