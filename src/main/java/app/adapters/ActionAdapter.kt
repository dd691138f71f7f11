package app.adapters

import app.groupdetails.GroupDetailsPresenter
import io.reactivex.functions.Action

/**
 * Action adapter run when a request ends; the id tells the call sites apart (13: the group
 * details' start-challenge request hides its progress).
 */
class ActionAdapter(private val target: Any, val id: Int) : Action {
    override fun run() {
        (target as GroupDetailsPresenter).view.hideProgress()
    }
}
