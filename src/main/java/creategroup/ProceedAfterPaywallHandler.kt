/*
 * Opens the created group once the paywall finishes, whatever Boolean it receives.
 */
package creategroup

internal class ProceedAfterPaywallHandler(
    private val presenter: CreateGroupPresenter,
    private val groupId: Int
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        presenter.navigateToGroup(groupId)
    }
}
