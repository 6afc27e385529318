/*
 * Identifies a dashboard carousel holding a list of items of any type.
 */
package mobile.kraken.dashboard.model

data class DashboardCarousel(
    val id: String,
    val items: List<Any>,
)
