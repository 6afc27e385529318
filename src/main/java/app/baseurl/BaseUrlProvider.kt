/*
 * Supplies the base URL that BaseUrlInterceptor puts on every request.
 */
package app.baseurl

interface BaseUrlProvider {
    val url: String
}
