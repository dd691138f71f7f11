package app.members

/**
 * Told when the admin removes a member from the group's member list.
 */
interface MemberActionListener {
    fun removeMember(memberId: Int)
}
