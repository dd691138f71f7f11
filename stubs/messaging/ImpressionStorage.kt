// Stand-in for Firebase In-App Messaging's ImpressionStorageClient under a renamed name: the impressions read last.
package messaging

import campaigns.ImpressionList
import io.reactivex.Maybe

class ImpressionStorage {
    var cachedImpressions: Maybe<ImpressionList> = Maybe.empty()

    companion object {
        @JvmField
        val EMPTY_IMPRESSIONS = ImpressionList(emptyList())
    }
}
