package app.dashboard.config

import kraken.dashboard.config.NavigationTarget

/** Where a dashboard entry leads: its [variant] is the navigation target it opens. */
data class NavigationConfiguration(
    val variant: NavigationTarget,
)
