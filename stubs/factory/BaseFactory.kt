// Stand-in for Kotlin's PlatformImplementations under a renamed name: makes the default Random.
package factory

import notifications.NotificationIds
import notifications.NotificationIdsLegacy

open class BaseFactory {
    open fun createNotificationIds(): NotificationIds = NotificationIdsLegacy()
}
