package app.welcome

import androidx.core.view.isVisible
import app.bindings.ItemBinding
import com.pelmevio.remote.model.common.welcomeScreen.AnswerDataModel

// Toggles the tapped answer and shows the continue button while any answer is selected
class AnswerSelectionHandler(
    private val answers: ArrayList<AnswerDataModel>,
    private val binding: ItemBinding,
) : (Int) -> Unit {
    /**
     * Toggles the tapped answer and redraws only that row.
     */
    override fun invoke(position: Int) {
        answers[position].isSelected = !answers[position].isSelected
        val rvAnswersAdapter = binding.rvAnswers.adapter
        rvAnswersAdapter?.notifyItemChanged(position)

        // Checks all answers, so deselecting the last selected one hides the button again.
        val showButton = answers.any { answer ->
            answer.isSelected
        }
        binding.btnContinue.isVisible = showButton
    }
}
