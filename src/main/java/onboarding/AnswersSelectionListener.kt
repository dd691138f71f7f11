package onboarding

import com.pelmevio.remote.model.common.welcomeScreen.AnswerDataModel
import com.pelmevio.remote.model.common.welcomeScreen.OnBoardingResult
import com.pelmevio.screens.welcome.WelcomeActivity

/**
 * Continue on a welcome screen: the selected answers of a question screen are kept (an answered
 * question again replaces its earlier answers), then the next screen opens. The intro at position 0
 * reports no answers and keeps nothing.
 */
class AnswersSelectionListener(private val activity: WelcomeActivity) : (Int, List<AnswerDataModel>) -> Unit {

    override fun invoke(position: Int, answers: List<AnswerDataModel>) {
        if (answers.isNotEmpty()) {
            val question = activity.screens[position].question
            activity.onBoardingResults.removeAll { it.question == question }
            activity.onBoardingResults.add(OnBoardingResult(answers.map { it.answer }, question))
        }
        WelcomeActivity.navigateOnboarding(activity, false)
    }
}
