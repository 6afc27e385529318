/*
 * Embeds an Android WebView in Compose. The WebView is configured from the arguments and then
 * loads the start URI. AndroidView runs the factory only when the view is first created, so the
 * WebView keeps the settings it was built with. The view starts hidden. It is shown when
 * ShowWebViewChromeClient's callback runs, and it is hidden again after a redirect to
 * continuationUri is captured.
 */
package octopus.webview

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import uri.Uri2

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun AndroidWebViewWrapper(
    uri: Uri2,
    continuationUri: Uri2? = null,
    userAgent: String? = null,
    secureBrowsing: Boolean,
    onBack: () -> Unit = {},
    onRedirectCaptured: (Uri2) -> Unit = {},
) {
    AndroidView(factory = { context ->
        createWebView(continuationUri, uri, userAgent, secureBrowsing, onRedirectCaptured, context)
    })
}

private fun createWebView(continuationUri: Uri2?,
                          uri: Uri2,
                          userAgent: String?,
                          secureBrowsing: Boolean,
                          onRedirectCaptured: (Uri2) -> Unit,
                          context: Context): WebView {
    val webView = WebView(context).apply {
        // Keeping the view hidden until the chrome client reports back lets whatever is drawn
        // beneath it stay visible in the meantime.
        visibility = View.INVISIBLE
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        settings.apply {
            // A null user agent makes the WebView keep its default string.
            setUserAgentString(userAgent)
            javaScriptEnabled = true
            // Secure browsing turns off DOM storage and all file access. Otherwise only DOM
            // storage is switched on, and the file settings stay at their WebView defaults.
            if (secureBrowsing) {
                domStorageEnabled = false
                allowFileAccess = false
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
            } else {
                domStorageEnabled = true
            }
        }
        // Redirects are intercepted only when there is a continuation target. Without one, the
        // default WebViewClient handles every navigation.
        if (continuationUri != null) {
            webViewClient =
                    RedirectCaptureWebViewClient(onRedirectCaptured = { capturedUri ->
                        onRedirectCaptured.invoke(capturedUri)
                        visibility = View.INVISIBLE
                    }, uriToContinueWhenCaptured = continuationUri)
        }
        webChromeClient = ShowWebViewChromeClient {
            visibility = View.VISIBLE
        }
        // The load starts after both clients are set, so the first navigation already passes
        // through them.
        loadUrl(uri.toString())
    }
    return webView
}
