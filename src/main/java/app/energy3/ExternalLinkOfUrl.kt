package app.energy3

import io.ktor.http.Url
import uri.Uri

/** The link to the web page at [url]. */
fun ExternalLink(url: Url): ExternalLink = ExternalLink(Uri.parse(url.toString()))
