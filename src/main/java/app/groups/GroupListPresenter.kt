/*
 * Orders groups for the list screen: duplicates by id are dropped, then the groups are split into
 * ongoing, pending and expired buckets, each bucket is sorted by its own comparator, and the
 * buckets are joined in that order. An empty input skips sorting and shows the empty state.
 */
package app.groups

import com.pelmevio.remote.model.common.GroupData
import ui.base.BasePresenter
import java.util.ArrayList

class GroupListPresenter(view: GroupListView, val serviceHolder: AuthorizedServiceHolder)
    : BasePresenter<GroupListView>(view) {

    companion object {
        /**
         * The buckets cover every input group exactly once, because a started group with a null or
         * non-positive timeLeft counts as expired, so the result always has as many items as the
         * input.
         */
        fun sortGroups(data: List<GroupData>): ArrayList<GroupData> = data
             .filter { it.hasStartedChallenge() && it.timeLeft!=null && ( it.timeLeft!! > 0)}
             .let { ongoingGroups ->
                    val pendingGroups = data.filter { !it.hasStartedChallenge() }
                    val expiredGroups = data.filter { it.hasStartedChallenge() && (it.timeLeft?:0) <= 0 }
                    val sortedGroups = ArrayList<GroupData>()
                         .apply {
                              if(ongoingGroups.isNotEmpty())
                                   addAll(ongoingGroups.sortedWith(TimeLeftComparator()))
                              if(pendingGroups.isNotEmpty())
                                   addAll(pendingGroups.sortedWith(CreatedAtComparator()))
                              if(expiredGroups.isNotEmpty())
                                   addAll(expiredGroups.sortedWith(EndDateComparator()))
                         }
                    sortedGroups
               }


    }
     fun displayGroups(groups: List<GroupData>) {
          when {
               groups.isEmpty() -> {
                    view.showEmpty()
               }
               else -> {
                    // distinctBy keeps the first group seen for each id, and a non-empty list
                    // stays non-empty after it.
                    view.showGroupList(sortGroups(groups.asSequence().distinctBy { groupData -> groupData.id }.toList()))
               }
          }
     }



}
