/*
 * Extracts the Boolean data from a reset-password response; it may be null.
 */
package app.resetpassword

import com.pelmevio.remote.model.response.BaseResponse

object IsSuccessMapper : (BaseResponse<Boolean>) -> Boolean? {
    override fun invoke(response: BaseResponse<Boolean>): Boolean? = response.data as Boolean?
}
