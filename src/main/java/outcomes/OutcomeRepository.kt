/*
 * Contract for saving, sending, merging, deleting and clearing outcome events, and for caching
 * which unique outcome notifications were already sent; sendOutcome reports back through a q3_2
 * callback.
 */
package outcomes

import com.onesignal.q3_2

interface OutcomeRepository {
    fun sendOutcome(name: String, type: Int, event: OutcomeEvent, callback: q3_2)
    fun saveOutcome(event: OutcomeEvent)
    fun mergeOutcomes(name: String, outcomes: ArrayList<Any?>): ArrayList<Any?>
    fun deleteOutcome(event: OutcomeEvent)
    fun saveUniqueOutcome(event: OutcomeEvent)
    fun getOutcomes(): ArrayList<Any?>
    fun updateCachedUniqueOutcomeNotifications(uniqueOutcomeNotifications: Set<String>)
    fun clearOutcomes()
    fun getUniqueOutcomeEventsSentAndCached(): Set<String>
}
