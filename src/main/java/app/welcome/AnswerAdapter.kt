/*
 * Shows each AnswerDataModel as a tappable text row, with a bold blue background when the answer
 * is selected and a plain one otherwise. Taps report the row index to onItemSelected.
 * ScreenAdapter passes an AnswerSelectionHandler as that callback, which flips isSelected and
 * calls notifyItemChanged so the row is rebound with its new background.
 */
package app.welcome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import bindings.ExpandableBinding
import com.pelmevio.remote.model.common.welcomeScreen.AnswerDataModel
import com.pelmevio.us.R

class AnswerAdapter(
    private val answers: ArrayList<AnswerDataModel>,
    private val onItemSelected: (Int) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = answers.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns AnswerViewHolder.
        val viewHolder = holder as AnswerViewHolder
        val model = answers[position]
        viewHolder.apply {
            binding.apply {
                tvAnswer.text = model.answer
                // The background is set on every bind, so a reused row never keeps the previous
                // answer's selection look.
                tvAnswer.background =
                    if (model.isSelected) ContextCompat.getDrawable(tvAnswer.context, R.drawable.bg_edittext_bold_blue_view) else ContextCompat.getDrawable(
                        tvAnswer.context,
                        R.drawable.bg_edittext_view,
                    )
                // The position captured at bind time is used directly as the index into answers.
                tvAnswer.setOnClickListener { onItemSelected(position) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.welcome_answer_item_layout, parent, false)
        // The holder keeps this binding so onBindViewHolder can reach tvAnswer.
        val binding = ExpandableBinding.bind(view)
        return AnswerViewHolder(binding)
    }

}
