package app.pan

import app.meters.AuthTokenSource

/**
 * In-memory cache of generated PANs, keyed by account number and device id.
 */
class CachingPanGenerator(
    private val panService: AuthTokenSource
) : PanGenerator {

    private val panCache = mutableMapOf<String, String>()

    override suspend fun generatePan(accountNumber: String, deviceId: String): String? {
        // The two ids are joined with no separator to form the key.
        val key = accountNumber + deviceId
        // A cached value is returned without calling the service.
        panCache[key]?.let { return it }

        // Not cached – ask the service for a new one; only non-empty results are cached
        val token = panService.fetchAuthToken(accountNumber, deviceId)
        // Null and empty tokens are not cached, so the next call asks the service again. An empty
        // token is still returned.
        if (!token.isNullOrEmpty()) {
            panCache[key] = token
        }
        return token
    }
}
