// Stand-in for Kotlin's Random.Default under a renamed name.
package util

import kotlin.random.Random

object NotificationIds {
    val shared: Random = Random.Default
}
