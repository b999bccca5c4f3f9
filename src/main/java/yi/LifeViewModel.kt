/*
 * Loads the category tabs for the feed page into a state that observers read through
 * entertainState().
 */
package yi

import app.network.ApiProvider
import app.service.FeedApi
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.LifeTable
import unnamed.StateLiveData

/** 动态页的分类标签 */
class LifeViewModel : BaseViewModel() {
    private val entertainState = StateLiveData<LifeTable>()

    fun entertainState() = entertainState

    /**
     * Each call creates a new FeedApi proxy and publishes the whole response.
     */
    fun loadLifeData() = request({ ApiProvider.create(FeedApi::class.java).tabs() }) { entertainState.value = it }
}
