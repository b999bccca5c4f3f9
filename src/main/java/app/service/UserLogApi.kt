/*
 * Declares one Retrofit suspend POST that sends a UserLogRequest as the body of api/log/upload and
 * gets back an ApiResponse whose payload is typed Any.
 */
package app.service

import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.UserLogRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface UserLogApi {
    @POST("api/log/upload")
    suspend fun uploadUserLog(@Body request: UserLogRequest): ApiResponse<Any>
}
