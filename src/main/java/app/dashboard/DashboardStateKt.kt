package app.dashboard

/**
 * A null section yields null rather than an item, letting callers drop absent sections.
 */
fun Refreshable?.withPage(order: Int): RelativelyOrderedDashboardItem? =
    this?.let {
        RelativelyOrderedDashboardItem(it, order)
    }
