/*
 * Derives an id from a client secret by keeping the text before the first "_secret_"; if that
 * marker is absent, the whole string is returned.
 */
package app.payment.confirm

internal fun idFromClientSecret(clientSecret: String): String {
    return clientSecret.substringBeforeSecret()
}

private fun String.substringBeforeSecret(): String {
    return substringBefore("_secret_")
}
