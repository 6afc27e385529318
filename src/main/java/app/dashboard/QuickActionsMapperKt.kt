/*
 * Copies the items and navigation state of a quick-actions view state into
 * DashboardState.QuickActions.
 */
package app.dashboard

import quickactions.QuickActionsViewState

fun QuickActionsViewState.toQuickActions() = DashboardState.QuickActions(
    items = items,
    navigationState = navigationState,
)
