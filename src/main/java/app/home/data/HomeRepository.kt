/*
 * Wraps the home header calls of HomeApi. The api getter asks ApiProvider for a service on every
 * call, so a changed host applies to the next request.
 */
package app.home.data

import app.network.ApiProvider

/**
 * 首页头部数据
 */
class HomeRepository {
    private val api get() = ApiProvider.create(HomeApi::class.java)

    suspend fun loadHomeInfo() = api.homeInfo()
    suspend fun loadCityInfo() = api.cityInfo()
    suspend fun loadHomeDialog() = api.homeDialog()
    suspend fun setMatchSwitch(type: Int, open: Boolean) = api.matchSwitch(type, if (open) 1 else 0)
}
