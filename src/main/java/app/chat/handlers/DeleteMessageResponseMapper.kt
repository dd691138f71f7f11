/*
 * Logs the whole delete response as JSON, then returns its data unchanged, which may be null.
 */
package app.chat.handlers

import com.pelmevio.remote.model.response.BaseResponse
import com.google.gson.Gson
import nq.Logger

object DeleteMessageResponseMapper : (BaseResponse<Any?>) -> Any? {
    override fun invoke(response: BaseResponse<Any?>): Any? {
        Logger.info(" deleteChatMessage Success ${Gson().toJson(response)}")
        return response.data
    }
}
