/*
 * A single shared function that returns a BaseResponse's data cast to a list, or null when data is
 * null. GroupsFragment maps the getHistory response with it.
 */
package app.groups

import com.pelmevio.remote.model.response.BaseResponse
import kotlin.jvm.internal.Lambda

class ResponseListMapper : Lambda<Any?>(1), Function1<Any?, Any?> {
    companion object {
        val instance = ResponseListMapper()
    }

    override fun invoke(it: Any?): Any? {
        return invoke(it as BaseResponse<*>)
    }

    operator fun invoke(it: BaseResponse<*>): List<*>? {
        return it.data as List<*>?
    }
}
