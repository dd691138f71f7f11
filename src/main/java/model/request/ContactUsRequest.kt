/*
 * A contact form body whose fields Gson serializes under the keys name, email and message.
 */
package model.request

import com.google.gson.annotations.SerializedName

data class ContactUsRequest(
    @SerializedName("name")
    val senderName: String,
    @SerializedName("email")
    val senderEmail: String,
    @SerializedName("message")
    val message: String
)
