/*
 * Holds an alert card's title, body, optional icon and call to action, and which of three alert
 * kinds it is.
 */
package telnonix

data class DynamicAlertCard(
    private val id: String,
    override val cardName: String?,
    val title: String,
    val body: String,
    val icon: String?,
    val alertType: AlertType,
    val cta: CtaType?,
) : DynamicCard {
    enum class AlertType {
        Info,
        Warning,
        Message,
    }
}
