/*
 * Error step of reset's user fetch: returns the users repository's observeUsers result instead.
 */
package contactus

class UserFetchErrorHandler(
    val dependencies: ContactUsDependencies
) : (Throwable) -> Any {

    override fun invoke(error: Throwable): Any {
        return dependencies.usersRepository.observeUsers()
    }
}
