package app.settings

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.BaseResponse

class UserDataMapper(private val viewModel: SettingsPresenter) :
	Function1<BaseResponse<*>, UserData?> {
	/**
	 * Caches the user as a side effect. Null data throws, and data of another type throws
	 * ClassCastException.
	 */
	override fun invoke(response: BaseResponse<*>): UserData? {
		val user = response.data as UserData?
		viewModel.usersRepository.saveUser(user!!)
		return user
	}
}
