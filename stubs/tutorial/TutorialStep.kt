<<<<<<< HEAD
// Stand-in for a tutorial step of the stories SDK: its action listener, told when the step's button is tapped.
package tutorial

interface TutorialStep {
    val tutorialStepActionsListener: ActionsListener?

    fun interface ActionsListener {
        fun onAction(step: Any)
    }
=======
// Stand-in for the showcase (tutorial bubble) library's step under a renamed name: a click on the step hands it to its actions listener.
package tutorial

open class TutorialStep {
    var tutorialStepActionsListener: TutorialStepActionsListener? = null
}

interface TutorialStepActionsListener {
    fun onAction(step: TutorialStep)
>>>>>>> rest
}
