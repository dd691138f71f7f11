package ui.intro

import ui.base.BasePresenter

/**
 * Adds nothing to BasePresenter, so it uses only the base behaviour.
 */
class IntroPresenter(introView: IntroView) : BasePresenter<IntroView>(introView) {
}
