// Stand-in for the stories SDK's StoryGroupBadgeStyle: a group's badge text or countdown (end time in epoch seconds) and colours.
package com.fentavio.peltedor

class StoryGroupBadgeStyle(
    val text: String? = null,
    val textColor: Int? = null,
    val backgroundColor: Int? = null,
    val endTime: Long? = null,
    val template: String? = null,
)
