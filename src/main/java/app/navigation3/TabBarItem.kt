/*
 * Base for tabs; tint is mutable, and the tabs here are singletons, so a change to tint is shared
 * everywhere that tab is used.
 */
package app.navigation3

abstract class TabBarItem(
    val route: String?,
    var tint: Boolean = true,
)
