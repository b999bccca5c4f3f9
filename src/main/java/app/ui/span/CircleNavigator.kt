package app.ui.span

/** 圆点指示器 (MagicIndicator 的 CircleNavigator) */
typealias CircleNavigator = indicator.CircleNavigator
