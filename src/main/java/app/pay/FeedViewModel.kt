/*
 * Loads banners for one position through the base view model's request helper and exposes them as
 * read-only LiveData. Each result passed to the helper's callback replaces the value held before.
 */
package app.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ApiProvider
import app.service.FeedApi
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BannerResponse

/** 动态页的轮播图 */
class FeedViewModel : BaseViewModel() {
    private val banners = MutableLiveData<ApiResponse<BannerResponse>>()

    fun bannerLiveData(): LiveData<ApiResponse<BannerResponse>> = banners

    /** position 为轮播图位置 (动态页为 2) */
    fun fetchFeeds(position: Int) = request({ ApiProvider.create(FeedApi::class.java).banners(position) }) { banners.value = it }
}
