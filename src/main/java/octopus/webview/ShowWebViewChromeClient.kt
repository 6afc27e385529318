package octopus.webview

import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Calls [onPageShown] once the web view has finished loading a page, so a view hidden while a
 * redirect was captured is shown again for the next page.
 */
class ShowWebViewChromeClient(private val onPageShown: () -> Unit) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress == 100) {
            onPageShown()
        }
    }
}
