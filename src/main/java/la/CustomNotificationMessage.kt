package la

/**
 * A custom push; links is the story link the main screen opens.
 */
data class CustomNotificationMessage(
    val title: String?,
    val body: String?,
    val type: String?,
    val links: String?
)
