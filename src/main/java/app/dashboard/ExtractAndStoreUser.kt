/*
 * Unwraps a BaseResponse's data as UserData and saves it through the repository's usersRepository.
 * It then returns the same user for later steps. Null data throws at the cast before anything is
 * saved.
 */
package app.dashboard

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.BaseResponse
import kotlin.jvm.internal.Lambda

internal class ExtractAndStoreUser(private val repository: FitbitRepository) : Lambda<Any>(1),
    (Any?) -> Any {

    override fun invoke(p: Any?): Any {
        val user = (p as BaseResponse<*>).data as UserData
        repository.usersRepository.saveUser(user)
        return user
    }
}
