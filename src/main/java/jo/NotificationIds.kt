package jo

import kotlin.random.Random

/**
 * Ids for shown notifications and their pending intents, drawn at random so a new one never
 * replaces an earlier one.
 */
object NotificationIds {
    @JvmField
    val generator: Random = Random.Default
}
