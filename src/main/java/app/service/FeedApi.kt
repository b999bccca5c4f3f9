/*
 * Declares the moment feed's Retrofit endpoints as suspend functions, each returning the shared
 * ApiResponse wrapper. Reads are GET requests with query parameters. Writes are POSTs marked
 * FormUrlEncoded with Field parameters. Retrofit leaves out a query parameter whose value is null,
 * so the optional list filters are simply absent when not given.
 */
package app.service

import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BannerResponse
import com.gallarex.say.common.net.entity.FeedTopic
import com.gallarex.say.common.net.entity.LifeComment
import com.gallarex.say.common.net.entity.LifeMoment
import com.gallarex.say.common.net.entity.LifeTable
import com.gallarex.say.common.net.entity.LoveBlessData
import com.gallarex.say.common.net.entity.MomentPage
import com.gallarex.say.common.net.entity.PraiseResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** 动态的接口 */
interface FeedApi {
    /**
     * position selects which banner slot is returned.
     */
    @GET("api/banner/list")
    suspend fun banners(@Query("position") position: Int): ApiResponse<BannerResponse>

    @GET("api/moment/tabs")
    suspend fun tabs(): ApiResponse<LifeTable>

    /** uid 为空时是全部动态, type 为分类, topicId 不为空时只有该话题的动态 */
    @GET("api/moment/list")
    suspend fun moments(
        @Query("uid") uid: String?, @Query("type") type: String?, @Query("page") page: Int, @Query("topicId") topicId: String?,
    ): ApiResponse<MomentPage>

    /**
     * Moment ids are Int throughout this interface.
     */
    @GET("api/moment/detail")
    suspend fun detail(@Query("id") id: Int): ApiResponse<LifeMoment>

    @GET("api/moment/comments")
    suspend fun comments(@Query("momentId") momentId: Int): ApiResponse<List<LifeComment>>

    /** replyId 为回复的评论, 0 为评论动态 */
    @FormUrlEncoded
    @POST("api/moment/comment")
    suspend fun comment(@Field("momentId") momentId: Int, @Field("content") content: String, @Field("replyId") replyId: Int): ApiResponse<Int>

    @FormUrlEncoded
    @POST("api/moment/praise")
    suspend fun praise(@Field("momentId") momentId: Int): ApiResponse<PraiseResult>

    @FormUrlEncoded
    @POST("api/moment/delete")
    suspend fun delete(@Field("momentId") momentId: Int): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/moment/publish")
    suspend fun publish(@Field("content") content: String, @Field("topicId") topicId: Int): ApiResponse<LifeMoment>

    @FormUrlEncoded
    @POST("api/moment/bless")
    suspend fun bless(@Field("loveId") loveId: Int): ApiResponse<LoveBlessData>

    /**
     * Returns a plain string payload rather than an entity.
     */
    @FormUrlEncoded
    @POST("api/moment/hot")
    suspend fun addHot(@Field("id") id: Int): ApiResponse<String>

    /**
     * The payload type is nullable, so a successful response may carry no topic.
     */
    @GET("api/moment/topic")
    suspend fun topic(@Query("id") id: Int): ApiResponse<FeedTopic?>
}
