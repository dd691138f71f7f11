/*
 * Passes any group-creation error to the presenter's showError.
 */
package creategroup

internal class CreateGroupErrorHandler(private val presenter: CreateGroupPresenter) :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        presenter.showError(e)
    }
}
