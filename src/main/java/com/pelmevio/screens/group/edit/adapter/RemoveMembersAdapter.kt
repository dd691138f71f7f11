/*
 * Binds each entry of the public members list to a row showing the avatar, the full name and a
 * remove icon, and passes a tap on that icon to the listener with that member's id. The adapter
 * holds no copy of the data: every bind reads members at that moment.
 */
package com.pelmevio.screens.group.edit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.members.MemberActionListener
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.us.R

/**
 * The group's members on the edit screen; the admin ([adminId] is [myId]) may remove anyone but
 * themselves.
 */
class RemoveMembersAdapter(
    private val imageLoader: ImageLoader,
    private val listener: MemberActionListener,
    private val adminId: Int,
    private val myId: Int
) : RecyclerView.Adapter<RemoveMembersAdapter.MemberHolder>() {

    /**
     * Filled and changed by the adapter's owner; getItemCount reads its size directly, so each
     * change needs a matching notify call before the next layout.
     */
    val members = ArrayList<UserData>()

    class MemberHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.ivMemberAvatar)
        val name: TextView = view.findViewById(R.id.tvMemberFullName)
        val remove: ImageView = view.findViewById(R.id.ivRemoveMember)
    }

    override fun getItemCount() = members.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MemberHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_remove_member, parent, false))

    override fun onBindViewHolder(holder: MemberHolder, position: Int) {
        val member = members[position]
        holder.name.text = member.getFullName()
        // A member without a photo gets the default avatar drawable, so the loader receives either
        // the photo value or a resource id.
        imageLoader.loadCircleImage(holder.itemView.context, holder.avatar, member.photo ?: R.drawable.ic_default_avatar)
        // Example: with adminId 5 and myId 5, every row except id 5 shows the icon; with myId 7,
        // no row shows it.
        val canRemove = myId == adminId && member.id != myId
        holder.remove.visibility = if (canRemove) View.VISIBLE else View.GONE
        // The lambda captures this row's member, so a recycled holder reports the member it was
        // last bound to.
        holder.remove.setOnClickListener { listener.removeMember(member.id) }
    }
}
