/*
 * Runs the block on a fresh UrlsBuilder with its template defaults, then builds the configuration.
 */
package app.payments.config

fun buildUrls(block: UrlsBuilder.() -> Unit) = UrlsBuilder().apply(block).build()
