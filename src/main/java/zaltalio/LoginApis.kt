/*
 * Retrofit interfaces for phone code, third-party and one-click login. All of them post form
 * fields and return ApiResponse wrappers. Small factory functions and a repository create each
 * proxy through ApiProvider.
 */
package zaltalio

import app.network.ApiProvider
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.CodeResponse
import com.gallarex.say.common.net.entity.LoginResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** 手机号验证码登录 */
interface PhoneLoginApi {
    @FormUrlEncoded
    @POST("api/login/phone")
    suspend fun login(@Field("phone") phone: String, @Field("code") code: String): ApiResponse<LoginResponse>

    @FormUrlEncoded
    @POST("api/login/sendCode")
    suspend fun sendCode(@Field("phone") phone: String): ApiResponse<CodeResponse>
}

/** 第三方登录, type 1 微信 */
interface ThirdLoginApi {
    @FormUrlEncoded
    @POST("api/login/third")
    suspend fun thirdLogin(
        @Field("type") type: Int,
        @Field("code") code: String,
        @Field("inviteCode") inviteCode: String,
    ): ApiResponse<LoginResponse>
}

/** 本机号码一键登录 */
interface OneClickLoginApi {
    @FormUrlEncoded
    @POST("api/login/oneClick")
    suspend fun oneClickLogin(@Field("token") token: String, @Field("vendorName") vendorName: String): ApiResponse<LoginResponse>
}

/**
 * Each call creates a new proxy. Callers such as PhoneCodeViewModel call it per request.
 */
fun newPhoneLoginApi(): PhoneLoginApi = ApiProvider.create(PhoneLoginApi::class.java)

fun newThirdLoginApi(): ThirdLoginApi = ApiProvider.create(ThirdLoginApi::class.java)

class ZaltaLioRepository {
    // Creates the API proxy on every call, and the response is returned unchanged.
    suspend fun oneClickLogin(token: String, vendorName: String) =
        ApiProvider.create(OneClickLoginApi::class.java).oneClickLogin(token, vendorName)
}
