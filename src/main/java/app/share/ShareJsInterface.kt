package app.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface

/**
 * Lets a page in the in-app web view (as window.AndroidShare) hand text to the system share sheet.
 * Only a page of the origin that the screen opened ([screenUrl]) may share: the web view's client
 * reports each page that starts loading, and a page of another origin, reached by a link, is ignored.
 */
class ShareJsInterface(private val context: Context, private val screenUrl: String) {

    @Volatile
    private var pageUrl: String? = null

    /** The page that the web view started loading, reported from its client. */
    fun pageStarted(url: String?) {
        pageUrl = url
    }

    @JavascriptInterface
    fun share(text: String) {
        if (origin(pageUrl) != origin(screenUrl)) return
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // Called from the web view's own thread, outside any activity task of its own.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun origin(url: String?): String? =
        url?.let(Uri::parse)?.let { "${it.scheme?.lowercase()}://${it.host?.lowercase()}:${it.port}" }
}
