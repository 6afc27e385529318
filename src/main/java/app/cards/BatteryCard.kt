/*
 * Device card that adds a ready-formatted charge percentage string to id, title and status.
 */
package app.cards

data class BatteryCard(
    override val id: String,
    val title: String?,
    override val status: StatusIndicator?,
    val percentage: String?,
) : DeviceCard(id, title, status)
