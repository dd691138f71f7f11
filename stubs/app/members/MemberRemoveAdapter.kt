// Stand-in for the member list adapter of a removal list: its callback is told to remove the member.
package app.members

class MemberRemoveAdapter(val callback: Callback) {
    fun interface Callback {
        fun onRemoveMember()
    }
}
