/*
 * Device card adding an optional percentage, kept as text rather than a number.
 */
package app.cards

data class InverterCard(
        override val id: String,
        val title: String?,
        override val status: StatusIndicator?,
        val percentage: String?,
) : DeviceCard(id = id, title = title, status = status)
