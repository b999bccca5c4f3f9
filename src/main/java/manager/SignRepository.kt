package manager

import app.network.ApiProvider

/**
 * 每日签到
 */
class SignRepository {
    private val api = ApiProvider.getMineApi()

    suspend fun getTodaySignInRecord() = api.todaySignIn()
    suspend fun signIn() = api.signIn()
}
