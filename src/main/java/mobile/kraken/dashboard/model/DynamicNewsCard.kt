/*
 * Plain news card model with no serializer; cta may be null and type is Large or Compact.
 */
package mobile.kraken.dashboard.model

data class DynamicNewsCard(
    override val id: String,
    val title: String,
    val body: String,
    val image: String,
    val type: Type,
    val cta: DynamicCardCta?
) : DynamicCard {

    enum class Type {
        Large,
        Compact
    }

}
