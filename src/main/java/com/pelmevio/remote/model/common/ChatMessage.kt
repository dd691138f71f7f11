/*
 * Models one chat message parsed from JSON, mapping the keys "user" and "when" to userId and
 * timestamp. The fields sameUser, lastMessage, messageOwnerAvatar and deleted are mutable vars
 * with defaults, so they can be filled in after parsing.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ChatMessage(
    @SerializedName("id")
    val id: Int,
    @SerializedName("user")
    val userId: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("messageType")
    val messageType: String,
    @SerializedName("messageParams")
    val messageParams: String,
    @SerializedName("when")
    val timestamp: Long,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("sameUser")
    var sameUser: Boolean = false,
    @SerializedName("lastMessage")
    var lastMessage: Boolean = false,
    @SerializedName("messageOwnerAvatar")
    var messageOwnerAvatar: String? = null,
    @SerializedName("deleted")
    var deleted: Boolean? = false
) : Serializable {

    companion object {
        /**
         * A fixed serialVersionUID, so Java deserialization accepts only streams written with this
         * same value.
         */
        private const val serialVersionUID = -36L
    }

    /**
     * A userId of 0 marks a system message. This getter-only property has no backing field, so it
     * is not written to JSON.
     */
    val isSystemMessage: Boolean
        get() = userId == 0
}
