/*
 * Declares the Retrofit endpoints for account, group, group chat, record, subscription and
 * connection calls, and Retrofit generates the implementation. Each method returns an RxJava
 * Single that emits one result or fails. Most payloads come wrapped in BaseResponse, while some
 * calls return EmptyResponse, a raw ResponseBody or a Response. Every path starts with a slash, so
 * Retrofit resolves it against the host of the base URL and drops any path the base URL has.
 */
package app.remote.api

import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.common.TimeZoneData
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.request.PNSubscribeUnsubscribeRequest
import com.pelmevio.remote.model.request.RecordRequest
import com.pelmevio.remote.model.request.RecordRequestForSevenDays
import com.pelmevio.remote.model.request.UpdateUserProfileRequest
import com.pelmevio.remote.model.request.WaterReminderRequest
import com.pelmevio.remote.model.request.WaterReminderResponse
import model.request.ContactUsRequest
import model.request.GroupRequest
import com.pelmevio.remote.model.response.BaseResponse
import com.pelmevio.remote.model.response.CreateGroupResponse
import com.pelmevio.remote.model.response.DashboardResponse
import com.pelmevio.screens.peltedor.ConnectionFollowUnfollowRequest
import com.pelmevio.screens.peltedor.ConnectionInfoResponse
import com.pelmevio.subscription.SubscriptionRequest
import com.pelmevio.subscription.SubscriptionUpdateRequest

import app.remote.response.EmptyResponse

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

import io.reactivex.Single

interface ApiService {

    /**
     * Sends no request body; the deletion targets whoever the request is made for.
     */
    @POST("/v2/user/deleteAccount")
    fun deleteAccount(): Single<BaseResponse<UserData>>

    /**
     * Both ids are filled into the path in order, and the raw ResponseBody is returned without any
     * converter parsing.
     */
    @DELETE("/group/{id}/members/{user_id}")
    fun removeGroupMember(
        @Path("id") group_id: Int,
        @Path("user_id") user_id: Int
    ): Single<ResponseBody>

    @POST("/v2/user/waterReminder")
    fun updateWaterReminder(@Body request: WaterReminderRequest): Single<BaseResponse<WaterReminderResponse>>

    /**
     * Wrapping in Response gives the caller the HTTP status, and a non-2xx status is emitted as a
     * value instead of failing the Single.
     */
    @POST("/user/contact-us")
    fun contactUs(@Body request: ContactUsRequest): Single<Response<ResponseBody>>

    /**
     * Subscribe and unsubscribe send the same request type and differ only in path.
     */
    @POST("/user/notifications/subscribe")
    fun subscribePushNotifications(@Body request: PNSubscribeUnsubscribeRequest): Single<EmptyResponse>

    @POST("/user/notifications/unsubscribe")
    fun unsubscribePushNotifications(@Body request: PNSubscribeUnsubscribeRequest): Single<EmptyResponse>

    @GET("/group")
    fun getGroups(): Single<BaseResponse<List<GroupData>>>

    @GET("/group/{id}")
    fun getGroup(@Path("id") id: Int): Single<BaseResponse<GroupData>>

    /**
     * Shares its path with joinGroupByInvite; only the HTTP verb differs.
     */
    @GET("/group/invite/{code}")
    fun getGroupByInvite(@Path("code") code: String): Single<BaseResponse<GroupData>>

    @POST("/group/invite/{code}")
    fun joinGroupByInvite(@Path("code") code: String): Single<BaseResponse<Any?>>

    /**
     * Takes the id as a String, unlike the Int ids of the other group endpoints; both end up as
     * path text.
     */
    @GET("/group/{id}/dashboard")
    fun getGroupDashboard(@Path("id") id: String): Single<BaseResponse<DashboardResponse>>

    /**
     * These four methods post multipart bodies to the same chat endpoint and differ only in which
     * parts they send. The unnamed part carries its own name inside MultipartBody.Part.
     */
    @Multipart
    @POST("/group/{id}/chat")
    fun sendGroupChatFile(
        @Path("id") id: Int,
        @Part file: MultipartBody.Part
    ): Single<EmptyResponse>

    @Multipart
    @POST("/group/{id}/chat")
    fun sendGroupChatImage(
        @Path("id") id: Int,
        @Part file: MultipartBody.Part
    ): Single<EmptyResponse>

    /**
     * The comment part is named "comment", and its String is run through the registered converter.
     */
    @Multipart
    @POST("/group/{id}/chat")
    fun sendGroupChatWithComment(
        @Path("id") id: Int,
        @Part file: MultipartBody.Part,
        @Part("comment") comment: String
    ): Single<EmptyResponse>

    /**
     * The file part may be null, and Retrofit leaves out null parts, so a text-only message sends
     * just the comment.
     */
    @Multipart
    @POST("/group/{id}/chat")
    fun sendGroupChatMessage(
        @Path("id") id: Int,
        @Part file: MultipartBody.Part?,
        @Part("comment") comment: String
    ): Single<EmptyResponse>

    /**
     * Returns the same CreateGroupResponse type as group creation and update.
     */
    @Multipart
    @POST("/group/{id}/icon")
    fun uploadGroupIcon(
        @Path("id") id: Int,
        @Part file: MultipartBody.Part
    ): Single<BaseResponse<CreateGroupResponse>>

    @POST("/group")
    fun createGroup(@Body request: GroupRequest): Single<BaseResponse<CreateGroupResponse>>

    /**
     * Deletes through POST with both ids in the path, groupId first, and uses Long ids where the
     * other group endpoints use Int.
     */
    @POST("/group/chat/delete/{groupId}/{id}")
    fun deleteGroupChatMessage(
        @Path("groupId") groupId: Long,
        @Path("id") id: Long
    ): Single<BaseResponse<Any?>>

    @DELETE("/group/{id}")
    fun deleteGroup(@Path("id") id: Int): Single<EmptyResponse>

    /**
     * Reuses GroupRequest from createGroup, sent with PUT to the group's id.
     */
    @PUT("/group/{id}")
    fun updateGroup(
        @Path("id") id: Int,
        @Body request: GroupRequest
    ): Single<BaseResponse<CreateGroupResponse>>

    /**
     * addRecord and addWeeklyRecord post to the same path, so only the body type tells them apart
     * on the wire.
     */
    @POST("/group/{id}/record")
    fun addRecord(
        @Path("id") id: Int,
        @Body request: RecordRequest
    ): Single<EmptyResponse>

    @POST("/group/{id}/record")
    fun addWeeklyRecord(
        @Path("id") id: Int,
        @Body request: RecordRequestForSevenDays
    ): Single<EmptyResponse>

    /**
     * The v1 and v2 profile lookups both return UserData.
     */
    @GET("/user/me")
    fun getCurrentUser(): Single<BaseResponse<UserData>>

    @GET("/user/history")
    fun getHistory(): Single<BaseResponse<List<GroupData>>>

    @PUT("/user/me")
    fun updateUserProfile(@Body request: UpdateUserProfileRequest): Single<BaseResponse<UserData>>

    @Multipart
    @POST("/user/photo")
    fun uploadUserPhoto(@Part file: MultipartBody.Part): Single<BaseResponse<UserData>>

    @GET("/v2/user/me")
    fun getCurrentUserV2(): Single<BaseResponse<UserData>>

    @POST("/v2/subscription/update")
    fun updateSubscription(@Body request: SubscriptionUpdateRequest): Single<BaseResponse<UserData>>


    @POST("/v2/subscription/subscribe")
    fun subscribe(@Body request: SubscriptionRequest): Single<BaseResponse<UserData>>

    /**
     * The same TimeZoneData type is both sent and returned.
     */
    @POST("/v2/user/timezone/update")
    fun updateTimeZone(@Body request: TimeZoneData): Single<BaseResponse<TimeZoneData>>

    @POST("/v2/user/followUser")
    fun followUser(@Body request: ConnectionFollowUnfollowRequest): Single<BaseResponse<Any?>>

    /**
     * The userId goes into the path as a String.
     */
    @GET("/v2/user/connectionInfo/{userId}")
    fun getConnectionInfo(@Path("userId") userId: String): Single<BaseResponse<ConnectionInfoResponse>>
}
