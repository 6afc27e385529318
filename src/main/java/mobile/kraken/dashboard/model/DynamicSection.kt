/*
 * Immutable dashboard section: an id, title, order value and its cards.
 */
package mobile.kraken.dashboard.model

data class DynamicSection(
    val id: String,
    val title: String,
    val order: Int,
    val cards: List<DynamicCard>
)
