package tracking

import app.navigation3.Screen

/**
 * A screen whose opening is reported to analytics; the tab bar's item processors track it.
 */
abstract class TrackedScreen : Screen()
