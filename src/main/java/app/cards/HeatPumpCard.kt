/*
 * Device card with only the shared id, title and status fields.
 */
package app.cards

data class HeatPumpCard(
        override val id: String,
        val title: String?,
        override val status: StatusIndicator?,
) : DeviceCard(id = id, title = title, status = status)
