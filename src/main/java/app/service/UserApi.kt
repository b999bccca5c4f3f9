/*
 * Declares one Retrofit suspend GET on api/user/info that takes no parameters and returns
 * MyDetailBean wrapped in ApiResponse.
 */
package app.service

import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.MyDetailBean
import retrofit2.http.GET

interface UserApi {
    @GET("api/user/info")
    suspend fun userInfo(): ApiResponse<MyDetailBean>
}
