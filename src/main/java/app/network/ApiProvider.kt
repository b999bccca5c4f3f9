/*
 * Builds Retrofit services against the host stored in SettingsHelper, reusing one Retrofit
 * instance until that host changes. A single OkHttp client, shared by every Retrofit instance
 * built here, adds the session token as a token header to each request.
 */
package app.network

import app.buildinfo.SettingsHelper
import app.pay.SessionManager
import app.service.MineApi
import app.service.UserApi
import app.service.UserLogApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 按设置中的服务器地址创建接口, 请求头带上登录 token
 */
object ApiProvider {
    private var host = ""
    private var retrofit: Retrofit? = null

    private val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("token", SessionManager.getToken()).build())
        }
        .build()

    @Synchronized
    fun <T> create(service: Class<T>): T {
        val current = SettingsHelper.getHost()
        // Rebuilds only when the host differs from the last one used. create is synchronized, so
        // host and retrofit always change together.
        if (retrofit == null || host != current) {
            host = current
            retrofit = Retrofit.Builder().baseUrl(current).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build()
        }
        return retrofit!!.create(service)
    }

    fun getUserLogApi(): UserLogApi = create(UserLogApi::class.java)

    fun getUserApi(): UserApi = create(UserApi::class.java)

    fun getMineApi(): MineApi = create(MineApi::class.java)
}
