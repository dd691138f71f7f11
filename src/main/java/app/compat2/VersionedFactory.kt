package app.compat2

import factory.BaseFactory
import modern.NotificationIdsModern
import notifications.NotificationIds
import notifications.NotificationIdsLegacy

/**
 * A common factory implementation holding platform specific class implementations
 */
open class VersionedFactory: BaseFactory() {
    /**
     * The field is read by reflection so that a missing class or field yields null instead of a
     * failure.
     */
    object SdkVersionHolder {
        // SDK level read by reflection; null when unavailable or not positive.
        @JvmField
        val sdkInt: Int? = try {
            val version = Class.forName("android.os.Build\$VERSION")
            val result = version
                .getField("SDK_INT")
                .get(null)
            (result as? Int).takeIf {
                it != null && it > 0
            }
        } catch (ex: Throwable) {
            null
        }
    }

    override fun createNotificationIds(): NotificationIds {
        // An unknown SDK level counts as 34 or newer, so modern ids are chosen. Only a known level
        // below 34 gets the legacy ids.
        return when (SdkVersionHolder.sdkInt.let { it == null || it >= 34 }) {
            true -> NotificationIdsModern()
            else -> NotificationIdsLegacy()
        }
    }
}
