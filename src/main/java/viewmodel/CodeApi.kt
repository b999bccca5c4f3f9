package viewmodel

import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.CodeResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** 各类验证码: 发送、校验、绑定手机号 */
interface CodeApi {
    @FormUrlEncoded
    @POST("api/code/send")
    suspend fun sendCode(@Field("phone") phone: String, @Field("type") type: Int): ApiResponse<CodeResponse>

    @FormUrlEncoded
    @POST("api/code/check")
    suspend fun checkCode(@Field("code") code: String, @Field("type") type: Int): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/phone/bind")
    suspend fun bindPhone(@Field("phone") phone: String, @Field("code") code: String): ApiResponse<Any>
}
