// Stand-in for the stories SDK's follow action names: 1 unfollow (already following), otherwise follow.
package follow

object FollowActions {
    @JvmStatic
    fun nameOf(action: Int): String = if (action == 1) "unfollow" else "follow"
}
