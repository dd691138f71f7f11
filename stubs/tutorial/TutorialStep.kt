// Stand-in for a tutorial step of the stories SDK: its action listener, told when the step's button is tapped.
package tutorial

interface TutorialStep {
    val tutorialStepActionsListener: ActionsListener?

    fun interface ActionsListener {
        fun onAction(step: Any)
    }
}
