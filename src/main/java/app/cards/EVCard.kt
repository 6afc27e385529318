/*
 * Device card adding optional readyBy and chargeTarget text to id, title and status.
 */
package app.cards

data class EVCard(
        override val id: String,
        val title: String?,
        override val status: StatusIndicator?,
        val readyBy: String?,
        val chargeTarget: String?,
) : DeviceCard(id = id, title = title, status = status)
