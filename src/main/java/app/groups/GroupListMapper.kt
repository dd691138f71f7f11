/*
 * A single shared function that returns a BaseResponse's data cast to a list, or null when data is
 * null. GroupsFragment maps the getGroups response with it.
 */
package app.groups

import com.pelmevio.remote.model.response.BaseResponse
import kotlin.jvm.internal.Lambda

class GroupListMapper : Lambda<Any?>(1), Function1<Any?, Any?> {
    companion object {
        val instance = GroupListMapper()
    }

    override fun invoke(p1: Any?): Any? {
        return invoke(p1 as BaseResponse<*>)
    }

    operator fun invoke(it: BaseResponse<*>): List<*>? {
        return it.data as List<*>?
    }
}
