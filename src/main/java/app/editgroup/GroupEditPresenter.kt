package app.editgroup

import ui.base.BasePresenter

/**
 * Keeps the interactor public so the step classes can reach its API service.
 */
class GroupEditPresenter(view : GroupEditView,val interactor : GroupInteractor) : BasePresenter<GroupEditView>(view) {
}
