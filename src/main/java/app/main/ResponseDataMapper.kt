package app.main

import com.pelmevio.remote.model.response.BaseResponse

/**
 * Same mapping as ResponseListMapper: returns the response's data list.
 */
object ResponseDataMapper: (BaseResponse<List<Group>>) -> List<Group>{
    override fun invoke(it: BaseResponse<List<Group>>) = it.data
}
