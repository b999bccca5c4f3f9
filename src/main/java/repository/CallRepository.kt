/*
 * Declares the call endpoints as Retrofit form posts and wraps each in a suspend method whose
 * failures come back as a response object instead of an exception. CallRepository.call is shared
 * with InviteRepository, so both report network failures the same way.
 */
package repository

import app.network.ApiProvider
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.CreateRoomResponse
import com.gallarex.say.common.net.entity.InviteCallRES
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** 通话接口: 建房间、查房间、接听检查、状态 (1 接听, 2 结束)、拒绝、取消; 邀请通话 */
interface CallApi {
    @FormUrlEncoded
    @POST("api/call/create")
    suspend fun create(@Field("targetId") targetId: String, @Field("type") type: Int): ApiResponse<CreateRoomResponse>

    @FormUrlEncoded
    @POST("api/call/room")
    suspend fun room(@Field("roomId") roomId: String): ApiResponse<CreateRoomResponse>

    @FormUrlEncoded
    @POST("api/call/canAnswer")
    suspend fun canAnswer(@Field("roomId") roomId: String): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/call/status")
    suspend fun status(@Field("roomId") roomId: String, @Field("status") status: Int): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/call/refuse")
    suspend fun refuse(@Field("roomId") roomId: String): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/call/cancel")
    suspend fun cancel(@Field("roomId") roomId: String, @Field("timeout") timeout: Int): ApiResponse<Any>

    @POST("api/call/inviteQuota")
    suspend fun inviteQuota(): ApiResponse<InviteCallRES>

    @FormUrlEncoded
    @POST("api/call/invite")
    suspend fun invite(@Field("userId") userId: String, @Field("type") type: Int): ApiResponse<Any>
}

/** 通话请求 (网络失败时为 code -1 的结果) */
class CallRepository {
    /**
     * This is a getter, so ApiProvider.create runs on every access instead of once.
     */
    private val api get() = ApiProvider.create(CallApi::class.java)

    suspend fun canAnswer(roomId: String) = call { api.canAnswer(roomId) }

    /** 视频通话页的接听检查 */
    suspend fun answerCall(roomId: String) = canAnswer(roomId)
    /**
     * Sends the same request as canAnswer under another name.
     */
    suspend fun checkAnswer(roomId: String) = canAnswer(roomId)

    suspend fun createRoom(targetId: String, type: Int) = call { api.create(targetId, type) }

    suspend fun fetchRoom(roomId: String) = call { api.room(roomId) }

    suspend fun updateStatus(roomId: String, status: Int) = call { api.status(roomId, status) }

    suspend fun refuse(roomId: String) = call { api.refuse(roomId) }

    /**
     * timeout true sends 1, and false sends 0.
     */
    suspend fun cancel(roomId: String, timeout: Boolean) = call { api.cancel(roomId, if (timeout) 1 else 0) }

    companion object {
        /**
         * Returns block's response on success; any other Exception becomes a NETWORK_ERROR
         * response with the network message.
         */
        suspend fun <T> call(block: suspend () -> ApiResponse<T>): ApiResponse<T> = try {
            block()
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Rethrown so that coroutine cancellation still stops the caller instead of turning
            // into an error response.
            throw e
        } catch (e: Exception) {
            ApiResponse(BaseViewModel.NETWORK_ERROR, "网络连接失败, 请稍后重试")
        }
    }
}
