package com.pelmevio.screens.group.create

/**
 * The new group as the form hands it to the presenter: the cover as a file URI and the chosen
 * targets.
 */
class Group {
    var groupCoverLocalPath: String? = null
    var groupName: String? = null
    var weightTarget: Int? = null
    var stepsTarget: Int? = null
    var floorsTarget: Int? = null
    var waterTarget: Int? = null
    var challengePrize: String? = null
    var challengeDuration: Int? = null
}
