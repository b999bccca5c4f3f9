/*
 * Declares the gift endpoints used by GiftEffectManager's call helper. Every parameter goes in the
 * query string, including those of the send POST, so nothing here is form-encoded.
 */
package app.service

import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BalanceBean
import com.gallarex.say.common.net.entity.PanelGifts
import com.gallarex.say.common.net.entity.SendGiftResult
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** 礼物: 面板、分类、背包、余额、送礼 */
interface GiftApi {
    @GET("api/gift/panel")
    suspend fun panel(@Query("receiver") receiver: String): ApiResponse<PanelGifts>

    @GET("api/gift/tab")
    suspend fun tab(@Query("receiver") receiver: String, @Query("type") type: Int, @Query("subtype") subtype: Int): ApiResponse<PanelGifts>

    @GET("api/gift/bag")
    suspend fun bag(): ApiResponse<PanelGifts>

    @GET("api/gift/balance")
    suspend fun balance(): ApiResponse<BalanceBean>

    /**
     * bag is 1 when the gift comes from the backpack and 0 otherwise, as sendGift passes it.
     */
    @POST("api/gift/send")
    suspend fun send(
        @Query("receiver") receiver: String, @Query("giftId") giftId: Int, @Query("count") count: Int, @Query("bag") bag: Int,
    ): ApiResponse<SendGiftResult>
}
