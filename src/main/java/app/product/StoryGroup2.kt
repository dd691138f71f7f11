/*
 * One story group: its stories, display and badge data, time window, moments author and seen flag.
 * It also tracks which story is selected and can turn itself into list and public models.
 */
package app.product

import app.peltedor.callbacks.GroupItemUIModel
import com.fentavio.peltedor.StoryGroupType

class StoryGroup2(
    val id: String,
    val title: String?,
    val iconUrl: String?,
    val index: Int,
    val peltedorList: List<Story2>,
    val properties: Map<String, String>?,
    val type: StoryGroupType,
    val iconThumbnailUrl: String?,
    val pinned: Boolean,
    val badgeText: String?,
    val badgeColor: String?,
    val startTime: Long?,
    val endTime: Long?,
    val momentsUserId: String?,
    val momentsUserName: String?,
    val momentsUserAvatar: String?,
    val seen: Boolean
) {
    /**
     * An index into peltedorList that starts at the first story. It is not range-checked here.
     */
    var selectedIndex: Int = 0

    /**
     * Each call makes a new UI model wrapping this group.
     */
    fun groupItem() = GroupItemUIModel(this)

    /**
     * The public StoryGroup carries only the id.
     */
    fun toStoryGroup() = com.fentavio.peltedor.StoryGroup(id)
}
