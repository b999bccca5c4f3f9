/*
 * Starts SVGA decoding from a URL string, and reports a null or empty address straight to the
 * callback's onError without using the parser.
 */
package app.overlay

import com.opensource.svgaplayer.SVGAParser
import java.net.URL

/**
 * 按地址加载 SVGA 动画
 */
object SvgaLoader {
    fun load(parser: SVGAParser, url: String?, callback: SVGAParser.ParseCompletion) {
        if (url.isNullOrEmpty()) return callback.onError()
        parser.decodeFromURL(URL(url), callback)
    }
}
