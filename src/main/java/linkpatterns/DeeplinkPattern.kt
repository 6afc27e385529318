package linkpatterns

import kraken.dashboard.config.Deeplink

/**
 * Builders of the deeplink patterns a deeplink handler matches.
 */
object DeeplinkPattern {
    /** A pattern given by its path, e.g. "/app/rewards". */
    fun DeeplinkPath(path: String): Deeplink = Deeplink.Path(path)
}
