/*
 * A single shared function that returns a BaseResponse's data cast to GroupData, or null when data
 * is null. A non-BaseResponse argument or non-GroupData data makes a cast throw. GroupsFragment
 * maps getGroup results with it.
 */
package app.groups

import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.response.BaseResponse
import kotlin.jvm.internal.Lambda

class GroupDataExtractor : Lambda<Any?>(1), Function1<Any?, Any?> {
    companion object {
        val instance = GroupDataExtractor()
    }
    override fun invoke(it: Any?): Any? {
       return invoke(it as BaseResponse<*>)
    }

    operator fun invoke(it: BaseResponse<*>): GroupData? {
        return it.data as GroupData?
    }
}
