package com.gallarex.say.im

import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.ChatInfoBean
import com.gallarex.say.common.net.entity.IMQinMiItem
import com.gallarex.say.common.net.entity.UserOnlineBean
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** 私聊: IM 签名、聊天对象资料与状态、亲密度 */
interface ChatApi {
    /** IM 登录用的 userSig */
    @POST("api/im/userSig")
    suspend fun userSig(): ApiResponse<String>

    @GET("api/im/chatInfo")
    suspend fun chatInfo(@Query("uid") uid: String): ApiResponse<ChatInfoBean>

    /** uids 以逗号分隔, 返回 uid -> 状态 */
    @GET("api/im/online")
    suspend fun online(@Query("uids") uids: String): ApiResponse<Map<String, UserOnlineBean>>

    @GET("api/im/intimacy")
    suspend fun intimacy(@Query("uid") uid: String): ApiResponse<List<IMQinMiItem>>
}
