/*
 * Identifies the chat group of a notification by its numeric id.
 */
package la

data class NotificationGroup(val groupId: Int)
