/*
 * Reacts to a successful group creation by telling the view the group was created and then
 * switching it to post-creation navigation.
 */
package app.groupdetails

import com.pelmevio.remote.model.response.BaseResponse
import com.pelmevio.remote.model.response.CreateGroupResponse
import java.util.TimeZone

class CreateGroupSuccessHandler(
    private val presenter: GroupDetailsPresenter,
    groupId: Int,
    private val startDate: String,
    endDate: String
) : (BaseResponse<*>) -> Unit {
    override fun invoke(response: BaseResponse<*>) {
        val view = presenter.view
        // Throws ClassCastException if the response carries any other payload type.
        val groupData = response.data as CreateGroupResponse
        // Sends the device's default time zone ID along with the start date and the name from the
        // response.
        view.showGroupCreated(
            startDate,
            groupData.name,
            TimeZone.getDefault().id
        )
        presenter.view.showCreatedNavigation()
    }
}
