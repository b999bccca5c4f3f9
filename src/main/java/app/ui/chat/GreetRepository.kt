/*
 * Sends a batch greeting request: sendFastHeart posts user ids as one uids form field and returns
 * the server's wrapped FastHeartBean.
 */
package app.ui.chat

import app.network.ApiProvider
import com.gallarex.say.common.http.entity.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** 快速心动的结果: 送出的礼物图、剩余打招呼次数、资料是否完善 */
data class FastHeartBean(val gift: List<String>? = null, val leftGreetNum: Int = 0, val isFinishInfo: Boolean = true)

interface GreetApi {
    /** 向多个用户打招呼 (uids 以逗号分隔) */
    @FormUrlEncoded
    @POST("api/user/fastHeart")
    suspend fun fastHeart(@Field("uids") uids: String): ApiResponse<FastHeartBean>
}

class GreetRepository {
    /**
     * Ids 12 and 34 become uids=12,34, while an empty list sends an empty string;
     * ApiProvider.create is asked for a GreetApi on every call.
     */
    suspend fun sendFastHeart(ids: List<String>) = ApiProvider.create(GreetApi::class.java).fastHeart(ids.joinToString(","))
}
