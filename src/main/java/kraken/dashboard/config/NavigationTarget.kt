/*
 * Navigation targets: two singleton destinations plus a web target carrying a URI.
 */
package kraken.dashboard.config

import app.navigation.Uri

public sealed class NavigationTarget {
    public object Home : NavigationTarget()

    public object Back : NavigationTarget()

    public data class Web(public val url: Uri) : NavigationTarget()
}
