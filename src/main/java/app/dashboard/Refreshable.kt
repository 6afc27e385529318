/*
 * Base type exposing a refreshing flag. DashboardState sets it to false by default, and Balance
 * overrides it.
 */
package app.dashboard

abstract class Refreshable {
    abstract val isRefreshing: Boolean
}
