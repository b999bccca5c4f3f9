package viewmodel

import app.network.ApiProvider
import app.service.FeedApi
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.FeedTopic
import unnamed.StateLiveData

/** 话题页: 设置话题 id 后加载话题 */
class FeedTopicViewModel : BaseViewModel() {
    var topicId = 0
        private set
    val topicState = StateLiveData<FeedTopic?>()

    fun setTopicId(id: Int) {
        topicId = id
        request({ ApiProvider.create(FeedApi::class.java).topic(id) }) { topicState.value = it }
    }
}
