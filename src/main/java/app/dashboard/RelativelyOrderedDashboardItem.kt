/*
 * Pairs a refreshable dashboard item with an integer giving its position relative to other items.
 */
package app.dashboard

data class RelativelyOrderedDashboardItem(val item: Refreshable, val relativePosition: Int)
