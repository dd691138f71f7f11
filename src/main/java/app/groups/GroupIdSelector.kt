/*
 * A single shared function returning a GroupData's id. GroupsFragment uses it as the distinctBy
 * key. A null or non-GroupData argument makes the cast throw.
 */
package app.groups

import com.pelmevio.remote.model.common.GroupData
import kotlin.jvm.internal.Lambda

class GroupIdSelector : Lambda<Any?>(1), Function1<Any?, Any?> {
    companion object {
        val instance = GroupIdSelector()
    }

    override fun invoke(it: Any?): Any? {
        return invoke(it as GroupData)
    }

    operator fun invoke(it: GroupData): Any? {
        return it.id
    }
}
