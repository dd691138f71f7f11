/*
 * Shows the reaction text of each UserReactionData in an EmojiTextView, with one row for each
 * entry in reactions.
 */
package app.emoji

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.emoji.widget.EmojiTextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevio.remote.model.common.UserReactionData
import com.pelmevio.us.R
import com.pelmevio.us.databinding.UserReactionItemLayoutBinding

class ReactionListAdapter(val reactions: ArrayList<UserReactionData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return reactions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The binding is made with bind() on a view that is already inflated with attachToRoot
        // false, and the holder keeps only its tvEmoji view.
        return ReactionViewHolder(
            UserReactionItemLayoutBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.user_reaction_item_layout, parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns ReactionViewHolder; a holder of
        // any other type would throw ClassCastException.
        val holder1 = holder as ReactionViewHolder
        val item = reactions[position]
        holder1.emojiText.text = item.reaction
    }

    /**
     * Because it is inner, each holder keeps a reference to its adapter, though it only uses the
     * emoji text view.
     */
    inner class ReactionViewHolder(binding: UserReactionItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val emojiText: EmojiTextView = binding.tvEmoji
    }
}
