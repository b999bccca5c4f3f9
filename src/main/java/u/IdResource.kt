package u

/** 视图 id 资源 (@IdRes) */
typealias IdResource = androidx.annotation.IdRes
