/*
 * A Retrofit interface for user profile actions, plus userDetailCall, which runs one of its
 * suspend methods from any coroutine and turns a thrown exception into an ApiResponse. The POST
 * methods are form-encoded and send their arguments as form fields. detail sends uid and ttno as
 * query parameters instead.
 */
package userdetail

import app.network.ApiProvider
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.UserDetailBean
import kotlinx.coroutines.CancellationException
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** 用户主页: 资料、打招呼、关注、备注、黑名单 */
interface UserDetailApi {
    /** 按 uid 查询, uid 为空时按 ttno */
    @GET("api/user/detail")
    suspend fun detail(@Query("uid") uid: String, @Query("ttno") ttno: String): ApiResponse<UserDetailBean>

    @FormUrlEncoded
    @POST("api/user/greet")
    suspend fun greet(@Field("uid") uid: String, @Field("frontPage") frontPage: String): ApiResponse<Boolean>

    /** follow 1 关注, 0 取消关注 */
    @FormUrlEncoded
    @POST("api/user/follow")
    suspend fun follow(@Field("uid") uid: String, @Field("follow") follow: Int): ApiResponse<Boolean>

    /** 空备注即取消备注 */
    @FormUrlEncoded
    @POST("api/user/remark")
    suspend fun setRemark(@Field("uid") uid: String, @Field("remark") remark: String): ApiResponse<Boolean>

    @FormUrlEncoded
    @POST("api/user/black/add")
    suspend fun addBlack(@Field("uid") uid: String): ApiResponse<Boolean>

    @FormUrlEncoded
    @POST("api/user/black/remove")
    suspend fun removeBlack(@Field("uid") uid: String): ApiResponse<Boolean>
}

/** 在 ViewModel 之外调用接口: 网络失败同 BaseViewModel 记为 code -1 */
suspend fun <T> userDetailCall(block: suspend UserDetailApi.() -> ApiResponse<T>): ApiResponse<T> = try {
    // ApiProvider.create is called again on every call.
    ApiProvider.create(UserDetailApi::class.java).block()
} catch (e: CancellationException) {
    // Cancellation is rethrown so that the coroutine still stops; any other exception becomes a
    // NETWORK_ERROR response with a fixed message instead of propagating.
    throw e
} catch (e: Exception) {
    ApiResponse(BaseViewModel.NETWORK_ERROR, "网络连接失败, 请稍后重试")
}
