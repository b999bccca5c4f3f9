package unnamed

/** 接口结果的 LiveData, 即 StateLiveData */
typealias ApiLiveData<T> = StateLiveData<T>
