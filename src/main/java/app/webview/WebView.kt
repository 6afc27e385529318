/*
 * Wraps an Android WebView in Compose with JavaScript and DOM storage enabled, a share bridge
 * exposed to page scripts as AndroidShare, and a back key that walks the page history. The web
 * clients write the shared WebViewState: a page start sets isLoading, and a finish at full
 * progress or the chrome client's callback clears it. While isLoading is set the view is drawn
 * transparent.
 */
package app.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.viewinterop.AndroidView
import app.share.ShareJsInterface

@Composable
@SuppressLint("SetJavaScriptEnabled")
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    onCreated: (WebView) -> Unit = {}
) {
    val factory = remember(onCreated, state) { { context: Context ->
        WebView(context).apply {
            onCreated(this)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            webChromeClient = HostPermissionChromeClient {
                state.isLoading = false
            }
            val share = ShareJsInterface(context, state.url)
            webViewClient = createWebViewClient(state, share)
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            addJavascriptInterface(share, "AndroidShare")
            setBackKeyListener()
        }
    } }

    // Loads state.url; AndroidView runs this after creating the view and again when snapshot state
    // read here changes.
    val update = remember(state) { { webView: WebView ->
        webView.loadUrl(state.url)
    } }

    AndroidView(
        factory = factory,
        modifier = modifier.alpha(if (state.isLoading) 0f else 100f),
        update = update,
    )
}

private fun WebView.setBackKeyListener() {
    setOnKeyListener { _, keyCode, event ->
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            goBack()
            return@setOnKeyListener true
        }
        false
    }
}

private fun createWebViewClient(state: WebViewState, share: ShareJsInterface) = object : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        share.pageStarted(url)
        state.isLoading = true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // Clears loading only once progress reports a complete load, so a finished callback with
        // partial progress keeps the view hidden.
        if (view.progress == 100) {
            state.isLoading = false
        }
    }
}
