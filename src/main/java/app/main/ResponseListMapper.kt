package app.main

import com.pelmevio.remote.model.response.BaseResponse

    /**
     * Unwraps the response and returns its data list unchanged.
     */
    object ResponseListMapper : (BaseResponse<List<Group>>) -> List<Group> {
        override fun invoke(it: BaseResponse<List<Group>>) = it.data
    }
