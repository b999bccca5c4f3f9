/*
 * Declares the wallet's Retrofit suspend calls; each wraps its result in ApiResponse and must be
 * called from a coroutine. Goods are listed per site, an order is created from a goodsId and
 * payType, and orderStatus later looks the order up by its number. The other calls read info and
 * trueName and bind or unbind a bank card or other accounts. The paths have no leading slash, so
 * Retrofit resolves them against the path of the base URL.
 */
package app.service

import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.AlipayAuthSign
import com.gallarex.say.common.net.entity.BankCardBean
import com.gallarex.say.common.net.entity.GoodsResponse
import com.gallarex.say.common.net.entity.MyDetailBean
import com.gallarex.say.common.net.entity.OrderBean
import com.gallarex.say.common.net.entity.OrderStatusBean
import com.gallarex.say.common.net.entity.TrueNameBean
import com.gallarex.say.common.net.entity.WalletInfoBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** 充值与提现账户的接口 */
interface WalletApi {
    @GET("api/wallet/goods")
    suspend fun goods(@Query("site") site: Int): ApiResponse<GoodsResponse>

    @FormUrlEncoded
    @POST("api/wallet/order")
    suspend fun createOrder(@Field("goodsId") goodsId: Int, @Field("payType") payType: String): ApiResponse<OrderBean>

    @GET("api/wallet/orderStatus")
    suspend fun orderStatus(@Query("orderNo") orderNo: String): ApiResponse<OrderStatusBean>

    @GET("api/wallet/info")
    suspend fun info(): ApiResponse<WalletInfoBean>

    @GET("api/wallet/trueName")
    suspend fun trueName(): ApiResponse<TrueNameBean>

    @POST("api/wallet/bankCode")
    suspend fun bankCode(): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/wallet/bindBank")
    suspend fun bindBank(
        @Field("phone") phone: String, @Field("bankNo") bankNo: String,
        @Field("name") name: String, @Field("idNo") idNo: String
    ): ApiResponse<BankCardBean>

    @FormUrlEncoded
    @POST("api/wallet/unbindBank")
    suspend fun unbindBank(@Field("id") id: Int): ApiResponse<Any>

    @POST("api/wallet/alipayAuthSign")
    suspend fun alipayAuthSign(): ApiResponse<AlipayAuthSign>

    @FormUrlEncoded
    @POST("api/wallet/thirdBind")
    suspend fun thirdBind(@Field("code") code: String, @Field("type") type: Int, @Field("userId") userId: String): ApiResponse<MyDetailBean>

    @POST("api/wallet/unbindAli")
    suspend fun unbindAli(): ApiResponse<Any>
}
