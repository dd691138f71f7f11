/*
 * Renders the welcome screens. Position 0 is an intro with a get-started button, and every later
 * position is a question with a selectable answer list. Each bind builds a fresh answer list and
 * AnswerAdapter, so selections last only as long as that binding. Get-started reports its position
 * with an empty list, continue reports its position with the selected answers, and back reports
 * its position to onBackSelected.
 */
package app.welcome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ItemBinding
import com.pelmevio.remote.model.common.welcomeScreen.AnswerDataModel
import com.pelmevio.remote.model.common.welcomeScreen.Screen
import com.pelmevio.us.R
import nq.Logger

class ScreenAdapter(
    private val screenItems: ArrayList<Screen>,
    private val onAnswersSelected: (Int, List<AnswerDataModel>) -> Unit,
    private val onBackSelected: (Int) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = screenItems.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ScreenViewHolder
        Logger.log("WelcomeActivity: $position")
        val item = screenItems[position]
        val onAnswersSelected = onAnswersSelected
        val onBackSelected = onBackSelected
        // Both sections' visibility is set on every bind because holders are reused between intro
        // and question positions.
        val isFirst = position == 0

        viewHolder.apply {
            binding.apply {
                clIntro.isVisible = isFirst
                clQuestions.isVisible = !isFirst

                // clIntro was just made visible exactly when isFirst is true, so this test is the
                // same as isFirst.
                if (clIntro.isVisible) {
                    tvFirstTitle.text =
                        itemView.context.getString(R.string.welcome_title, item.title, item.sub_title)
                    tvFirstContent.text = item.content
                    btnGetStarted.setOnClickListener { onAnswersSelected(position, emptyList()) }
                    Logger.log("onBind: ${if (clIntro.isVisible) true else false} ")
                } else {
                    // For the progress below, integer math with 5 screens gives 3*100/5 = 60 at
                    // position 3, so the last screen stays under 100. With no bound adapter the
                    // divisor falls back to 1.
                    topBar.apply {
                        title.text = item.title
                    }
                    // Progress through the questions as a percentage of all screens
                    pbQuestions.progress =
                        position * 100 / (viewHolder.bindingAdapter?.itemCount ?: 1)

                    tvQuestion.text = item.question
                    tvSubtitle.text = item.sub_title

                    // Wraps each raw answer in a new AnswerDataModel, and the cast relies on map
                    // returning an ArrayList.
                    val answers =
                        item.answers.map { AnswerDataModel(it) } as ArrayList<AnswerDataModel>
                    // The adapter and the handler share this answers list, so the handler's
                    // toggles show up on rebind and in the continue filter.
                    val adapter = AnswerAdapter(answers, onItemSelected = AnswerSelectionHandler(answers, binding))
                    rvAnswers.adapter = adapter

                    // Continue is hidden again on each bind, and the handler shows it once any
                    // answer is selected.
                    btnContinue.isVisible = false

                    btnContinue.setOnClickListener {
                        // The filter runs at click time, so it reports the selections made so far.
                        onAnswersSelected(position, answers.filter { it.isSelected })
                    }

                    topBar.back.setOnClickListener {
                        onBackSelected(position)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.welcome_screen_item_layout, parent, false)
        val binding = ItemBinding.bind(view)
        return ScreenViewHolder(binding)
    }

}
