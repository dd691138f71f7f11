// Stand-in for the showcase (tutorial bubble) library's step under a renamed name: a click on the step hands it to its actions listener.
package tutorial

open class TutorialStep {
    var tutorialStepActionsListener: TutorialStepActionsListener? = null
}

interface TutorialStepActionsListener {
    fun onAction(step: TutorialStep)
}
