/*
 * Two display states the chat list presenter switches between.
 */
package pelmevio.chat

import com.pelmevio.remote.model.common.GroupData
import app.callbacks2.BaseView

interface ChatListView : BaseView {
    fun showGroups(list: List<GroupData>)

    fun showEmptyState()
}
