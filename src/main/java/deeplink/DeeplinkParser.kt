package deeplink

import android.net.Uri

/** Converts between the platform's URI (an intent's data) and the app's [Deeplink]. */
object DeeplinkParser {
    fun parse(uri: Uri): Deeplink = Deeplink.parse(uri.toString())

    fun toUri(deeplink: Deeplink): Uri = Uri.parse(deeplink.toString())
}
