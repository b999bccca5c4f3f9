/*
 * Calls the home API for today's sign-in record and for signing in. A new API object is created on
 * each access of api.
 */
package manager

import app.home.data.HomeApi
import app.network.ApiProvider

/**
 * 每日签到
 */
class SignRepository {
    private val api get() = ApiProvider.create(HomeApi::class.java)

    suspend fun getTodaySignInRecord() = api.todaySignIn()
    suspend fun signIn() = api.signIn()
}
