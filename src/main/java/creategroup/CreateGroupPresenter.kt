package creategroup

import ui.base.BasePresenter

class CreateGroupPresenter(
    view: CreateGroupView, val interactor: CreateGroupInteractor
) :
    BasePresenter<CreateGroupView>(view) {

    /**
     * Every route to the new group goes through here, with onPushReceived called before openGroup.
     */
    fun navigateToGroup(groupId: Int) {
        view.onPushReceived()
        view.openGroup(groupId)
    }
}
