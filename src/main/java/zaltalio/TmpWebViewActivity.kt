package zaltalio
object WebViewActivity { fun newInstance(ctx: android.content.Context, url: String, b: Boolean) {} }
