/*
 * Watches the WebView's navigations and stops any that lead to the continuation URI, handing the
 * matched URI to a callback instead of loading it.
 */
package octopus.webview

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import uri.Uri2
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class RedirectCaptureWebViewClient(
    private val onRedirectCaptured: ((Uri2) -> Unit),
    private val uriToContinueWhenCaptured: Uri2,
) : WebViewClient() {

    /**
     * Returning true cancels the navigation. A null request or URL, or one that does not match,
     * returns false, and the WebView loads the page as usual.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return request?.url?.toString()?.let { url ->
            Uri2.parse(url)
        }?.takeIf { uri ->
            containsUriToContinueWhenCaptured(uri)
        }?.let { uri ->
            onRedirectCaptured(uri)
            true
        } ?: false
    }

    // Both sides are decoded so encoded and plain forms of the same URL match
    private fun containsUriToContinueWhenCaptured(uri: Uri2): Boolean {
        val decoded = decodeUrl(uri)
        // This is a prefix test, so the continuation target followed by a query string or a longer
        // path still counts as a match.
        if (!decoded.startsWith(decodeUrl(uriToContinueWhenCaptured))) {
            return false
        }
        // If the continuation URI has no authority, the prefix test decides alone. Otherwise the
        // hosts must also match, ignoring case.
        val expectedAuthority = Uri.parse(uriToContinueWhenCaptured.toString()).authority
        return expectedAuthority == null ||
                Uri.parse(uri.toString()).authority.equals(expectedAuthority, ignoreCase = true)
    }

    /**
     * URLDecoder also turns '+' into a space. A malformed percent escape throws, and then the raw
     * string is compared instead.
     */
    private fun decodeUrl(url: Uri2) = try {
        URLDecoder.decode(url.toString(), StandardCharsets.UTF_8.toString())
    } catch (e: IllegalArgumentException) {
        url.toString()
    }
}
