// Stand-in for Firebase In-App Messaging's MetricsLoggerClient under its obfuscated name: a the engagement logger, h the dismiss-type mapping, a(message, installationId) starts an analytics event (a protobuf builder holding it).
package rj

class f0_2(@JvmField val a: q0.b_2) {
    fun a(message: vj.i_2, installationId: String): com.google.protobuf.w_2.a_2 =
        com.google.protobuf.w_2.a_2(hj.a_2(message.campaignId, installationId, System.currentTimeMillis()))

    companion object {
        @JvmField
        val h: HashMap<hj.n_2.b_2, hj.x_2> = hashMapOf(
            hj.n_2.b_2.UNKNOWN_DISMISS_TYPE to hj.x_2.UNKNOWN_DISMISS_TYPE,
            hj.n_2.b_2.AUTO to hj.x_2.AUTO,
            hj.n_2.b_2.CLICK to hj.x_2.CLICK,
            hj.n_2.b_2.SWIPE to hj.x_2.SWIPE,
        )
    }
}
