package wo

/** 弹窗入口 (即 popup.PopupDialog) */
typealias PopupDialog = popup.PopupFactory
