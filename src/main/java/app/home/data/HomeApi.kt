/*
 * Retrofit service interface for the home header, the paged home and entertainment lists, filters,
 * daily sign-in and app config. Every call is a suspend function returning an ApiResponse wrapper,
 * with paths relative to the base URL that ApiProvider builds from the stored host. Form posts
 * send their values as form fields, and list calls take the type and page number as query
 * parameters.
 */
package app.home.data

import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.AppConfigBean
import com.gallarex.say.common.net.entity.CityInfoBean
import com.gallarex.say.common.net.entity.EntertainmentType
import com.gallarex.say.common.net.entity.EntertainmentUser
import com.gallarex.say.common.net.entity.FilterBean
import com.gallarex.say.common.net.entity.HomeDialogBean
import com.gallarex.say.common.net.entity.HomeInfoBean
import com.gallarex.say.common.net.entity.HomeListBean
import com.gallarex.say.common.net.entity.HomePageBean
import com.gallarex.say.common.net.entity.MatchSwitchBean
import com.gallarex.say.common.net.entity.SignSuccess
import com.gallarex.say.common.net.entity.TodaySignInRecord
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** 首页、筛选、签到与娱乐的接口 */
interface HomeApi {
    @GET("api/home/info")
    suspend fun homeInfo(): ApiResponse<HomeInfoBean>

    @GET("api/home/city")
    suspend fun cityInfo(): ApiResponse<CityInfoBean>

    @GET("api/home/dialog")
    suspend fun homeDialog(): ApiResponse<HomeDialogBean>

    @FormUrlEncoded
    @POST("api/home/matchSwitch")
    suspend fun matchSwitch(@Field("type") type: Int, @Field("open") open: Int): ApiResponse<MatchSwitchBean>

    @GET("api/home/list")
    suspend fun homeList(@Query("type") type: Int, @Query("page") page: Int): ApiResponse<HomePageBean<HomeListBean>>

    @GET("api/home/filter")
    suspend fun filter(): ApiResponse<FilterBean>

    @FormUrlEncoded
    @POST("api/home/filter/save")
    suspend fun saveFilter(@FieldMap filter: Map<String, String>): ApiResponse<Any>

    @GET("api/sign/today")
    suspend fun todaySignIn(): ApiResponse<TodaySignInRecord>

    @POST("api/sign/in")
    suspend fun signIn(): ApiResponse<SignSuccess>

    @GET("api/entertainment/types")
    suspend fun entertainmentTypes(): ApiResponse<List<EntertainmentType>>

    @GET("api/entertainment/list")
    suspend fun entertainmentList(@Query("type") type: Int, @Query("page") page: Int): ApiResponse<HomePageBean<EntertainmentUser>>

    @GET("api/config/app")
    suspend fun appConfig(): ApiResponse<AppConfigBean>
}
