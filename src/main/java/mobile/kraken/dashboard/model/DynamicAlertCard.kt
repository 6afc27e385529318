/*
 * Alert card for the dashboard; only icon and cta may be null.
 */
package mobile.kraken.dashboard.model

data class DynamicAlertCard(
    override val id: String,
    val title: String,
    val body: String,
    val icon: String?,
    val type: Type,
    val cta: DynamicCardCta?,
) : DynamicCard {

    enum class Type { Info, Warning, Message }
}
