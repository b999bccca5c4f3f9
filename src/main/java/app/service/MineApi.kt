/*
 * Declares the Retrofit endpoints behind the mine pages, each a suspend function returning the
 * shared ApiResponse wrapper that callers read through isSuccess and data. Simple writes are
 * FormUrlEncoded POSTs with Field parameters. upload and updateSetting instead send their argument
 * as the request body and carry no form encoding. Some POSTs take no parameters at all.
 */
package app.service

import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.AppVersionBean
import com.gallarex.say.common.net.entity.MyInfo
import com.gallarex.say.common.net.entity.RealPeopleCertifyInfoResponse
import com.gallarex.say.common.net.entity.ReportCenterBean
import com.gallarex.say.common.net.entity.TaskItemBean
import com.gallarex.say.common.net.entity.TeenagerBean
import com.gallarex.say.common.net.entity.UserBaseInfoResponse
import com.gallarex.say.common.net.entity.UserConfigBean
import com.gallarex.say.common.net.entity.UserSettingBean
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** "我的"及其各页面的接口 */
interface MineApi {
    @GET("api/user/baseInfo")
    suspend fun baseInfo(): ApiResponse<UserBaseInfoResponse>

    @GET("api/user/myInfo")
    suspend fun myInfo(): ApiResponse<MyInfo>

    @FormUrlEncoded
    @POST("api/user/status")
    suspend fun setStatus(@Field("status") status: Int): ApiResponse<Any>

    /**
     * AppConfigManager.fetchUserConfig reads this and passes on the data only when the response
     * succeeds.
     */
    @GET("api/config/user")
    suspend fun userConfig(): ApiResponse<UserConfigBean>

    @FormUrlEncoded
    @POST("api/user/inviteCode")
    suspend fun fillInviteCode(@Field("code") code: String): ApiResponse<Any>

    @GET("api/app/version")
    suspend fun latestVersion(): ApiResponse<AppVersionBean>

    /** 上传文件: type、name 与 base64 的 data, 返回文件地址 */
    @POST("api/upload")
    suspend fun upload(@Body file: Map<String, String>): ApiResponse<String>

    @FormUrlEncoded
    @POST("api/user/feedback")
    suspend fun feedback(@Field("content") content: String, @Field("images") images: String): ApiResponse<Any>

    @GET("api/report/list")
    suspend fun reportList(): ApiResponse<List<ReportCenterBean>>

    /**
     * Report ids are Long here, unlike the Int moment ids in the feed API.
     */
    @GET("api/report/detail")
    suspend fun reportDetail(@Query("id") id: Long): ApiResponse<ReportCenterBean>

    @FormUrlEncoded
    @POST("api/report/revoke")
    suspend fun revokeReport(@Field("id") id: Long): ApiResponse<Any>

    @GET("api/user/setting")
    suspend fun userSetting(): ApiResponse<UserSettingBean>

    /**
     * Sends the whole settings object as the body and gets the settings back in the response.
     */
    @POST("api/user/setting")
    suspend fun updateSetting(@Body setting: UserSettingBean): ApiResponse<UserSettingBean>

    @GET("api/teenager/state")
    suspend fun teenagerState(): ApiResponse<TeenagerBean>

    /**
     * The password travels as a form field, and closeTeenager uses the same shape.
     */
    @FormUrlEncoded
    @POST("api/teenager/open")
    suspend fun openTeenager(@Field("password") password: String): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/teenager/close")
    suspend fun closeTeenager(@Field("password") password: String): ApiResponse<Any>

    /** 重置密码: 新密码以短信发到绑定的手机, 返回脱敏手机号 */
    @POST("api/teenager/reset")
    suspend fun resetTeenager(): ApiResponse<String>

    /**
     * A POST with no parameters that returns the certification info.
     */
    @POST("api/certify/info")
    suspend fun certifyInfo(): ApiResponse<RealPeopleCertifyInfoResponse>

    @FormUrlEncoded
    @POST("api/certify/result")
    suspend fun certifyResult(@Field("agreementNo") agreementNo: String): ApiResponse<Any>

    /**
     * Sets the avatar from an address, such as the one returned by upload.
     */
    @FormUrlEncoded
    @POST("api/user/avatar")
    suspend fun uploadAvatar(@Field("url") url: String): ApiResponse<Any>

    @GET("api/task/list")
    suspend fun taskList(): ApiResponse<List<TaskItemBean>>

    /**
     * A plain list of profession names; saveProfession posts back a single name.
     */
    @GET("api/user/professions")
    suspend fun professions(): ApiResponse<List<String>>

    @FormUrlEncoded
    @POST("api/user/profession")
    suspend fun saveProfession(@Field("profession") profession: String): ApiResponse<Any>
}
