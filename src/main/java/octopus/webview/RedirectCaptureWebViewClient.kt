package octopus.webview

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import j5.o_2
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class RedirectCaptureWebViewClient(
    private val onRedirectCaptured: ((o_2) -> Unit),
    private val uriToContinueWhenCaptured: o_2,
) : WebViewClient() {

    /**
     * Returning true keeps WebView from loading a captured URL; every other URL loads normally.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return request?.url?.toString()?.let { url ->
            o_2.K.a(url)
        }?.takeIf { uri ->
            containsUriToContinueWhenCaptured(uri)
        }?.let { uri ->
            onRedirectCaptured(uri)
            true
        } ?: false
    }

    // Both sides are decoded so encoded and plain forms of the same URL match
    private fun containsUriToContinueWhenCaptured(uri: o_2): Boolean {
        val decoded = decodeUrl(uri)
        if (!decoded.startsWith(decodeUrl(uriToContinueWhenCaptured))) {
            return false
        }
        val expectedAuthority = Uri.parse(uriToContinueWhenCaptured.toString()).authority
        return expectedAuthority == null ||
                Uri.parse(uri.toString()).authority.equals(expectedAuthority, ignoreCase = true)
    }

    private fun decodeUrl(url: o_2) = URLDecoder.decode(url.toString(), StandardCharsets.UTF_8.toString())
}
