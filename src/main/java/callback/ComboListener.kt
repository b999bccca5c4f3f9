package callback

/** 弹窗显示 / 关闭回调 (XPopup 的 SimpleCallback) */
typealias ComboListener = com.lxj.xpopup.interfaces.SimpleCallback
