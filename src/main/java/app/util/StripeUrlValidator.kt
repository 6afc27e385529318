/*
 * Accepts a URL only if it uses https and its host is stripe.com or a subdomain of it.
 */
package app.util

import android.net.Uri

internal object StripeUrlValidator {

    fun isStripeUrl(url: String): Boolean {
        val parsedUrl = Uri.parse(url)
        if (parsedUrl.scheme != "https") {
            return false
        }
        val host = parsedUrl.host
        return host == "stripe.com" || host?.endsWith(".stripe.com") == true
    }
}
