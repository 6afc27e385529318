/*
 * Encodes strings in form-encoded style as UTF-8, turning spaces into plus signs.
 */
package urlencode

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class UrlEncoder {
    fun encodeUrl(url: String): String =
        URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
}
