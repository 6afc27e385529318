package app.share

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface

/**
 * Lets a page in the in-app web view (as window.AndroidShare) hand text to the system share sheet.
 */
class ShareJsInterface(private val context: Context) {

    @JavascriptInterface
    fun share(text: String) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // Called from the web view's own thread, outside any activity task of its own.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
