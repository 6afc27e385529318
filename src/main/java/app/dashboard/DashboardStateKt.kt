package app.dashboard

/**
 * A null section yields null rather than an item, letting callers drop absent sections.
 */
fun Refreshable?.withPage(order: Int): RelativelyOrderedDashboardItem? =
    this?.let {
        RelativelyOrderedDashboardItem(it, order)
    }

/**
 * The same as dashboardItem.withPage(pageOrder), for callers that pass the item as an argument.
 */
@JvmName("withPageOf")
fun withPage(dashboardItem: Refreshable?, pageOrder: Int): RelativelyOrderedDashboardItem? =
    dashboardItem.withPage(pageOrder)
