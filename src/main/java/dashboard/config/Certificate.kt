package dashboard.config

import kraken.dashboard.config.NavigationTarget

/**
 * The support part of an app configuration: where the app goes when the user leaves support.
 */
data class Certificate(
    val navigationTarget: NavigationTarget,
)
