/*
 * Decides WebView geolocation and media permission requests by the requesting origin's host. They
 * are granted only for the listed host and its subdomains, and a missing host is refused. Finished
 * page loads are reported to the supplied callback.
 */
package app.webview

import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView

class HostPermissionChromeClient(
    private val onPageLoaded: () -> Unit
) : WebChromeClient() {
    companion object {
        private val allowedHosts = listOf("portal.example")
    }

    // True when the lower-cased host is an allowed host or one of its subdomains.
    private fun isAllowedHost(host: String): Boolean {
        // For example, "Portal.Example." becomes "portal.example" and matches, "a.portal.example"
        // matches through the dot suffix, and "myportal.example" does not.
        val normalized = host.lowercase().trimEnd('.')
        return allowedHosts.any { normalized == it || normalized.endsWith(".$it") }
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback
    ) {
        val host = Uri.parse(origin).host
        // The third argument, false, means the answer is not retained, so later requests from this
        // origin ask again.
        callback.invoke(origin, host != null && isAllowedHost(host), false)
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        val host = request.origin.host
        if (host != null && isAllowedHost(host)) {
            request.grant(request.resources)
        } else {
            request.deny()
        }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // onPageLoaded runs every time progress reports 100, which can happen more than once over
        // the client's life.
        if (newProgress == 100) {
            onPageLoaded()
        }
    }
}
