package app.request

import java.io.File

/**
 * The changes made on the edit screen: only the fields the user changed are set, so an untouched
 * form has no content.
 */
class EditGroupRequest {
    @JvmField var avatar: File? = null
    @JvmField var groupName: String? = null
    @JvmField var weightTarget: Int? = null
    @JvmField var stepsTarget: Int? = null
    @JvmField var floorsTarget: Int? = null
    @JvmField var waterTarget: Int? = null
    @JvmField var challengeDuration: Int? = null
    @JvmField var challengePrize: String? = null

    fun hasContent() = avatar != null || !groupName.isNullOrEmpty() || weightTarget != null ||
        stepsTarget != null || floorsTarget != null || waterTarget != null ||
        challengeDuration != null || challengePrize != null

    fun isStateChanged() = hasContent()

    fun hasChanges() = hasContent()
}
