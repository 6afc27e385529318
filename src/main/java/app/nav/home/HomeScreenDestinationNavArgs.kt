package app.nav.home

import app.navigation3.TabBarItem

/**
 * Container for the arguments passed when navigating to the [HomeScreenDestination].
 *
 * @property initialTab optional [TabBarItem] that should be selected when the home screen is
 *   opened.
 */
public data class HomeScreenDestinationNavArgs(val initialTab: TabBarItem? = null)
