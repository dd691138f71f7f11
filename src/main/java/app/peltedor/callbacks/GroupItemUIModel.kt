package app.peltedor.callbacks

import app.product.StoryGroup2

/**
 * One story group as the group list shows it.
 */
data class GroupItemUIModel(val group: StoryGroup2)
