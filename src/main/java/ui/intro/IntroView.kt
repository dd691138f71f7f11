package ui.intro

import app.callbacks2.BaseView

/**
 * Adds no methods; it only types the intro view for IntroPresenter.
 */
interface IntroView : BaseView
