// Stand-in for Firebase In-App Messaging's ThickContent under a renamed name: when the campaign ends (0 for none).
package campaigns

class CampaignContent(private val expiry: Long) {
    fun expiryMillis(): Long = expiry
}
