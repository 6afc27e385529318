/*
 * Marker type for the payloads that DashboardEvent.ItemActionInvoked wraps; it declares no
 * members.
 */
package app.dashboard

interface DashboardAction
