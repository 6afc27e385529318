/*
 * Device card adding an optional Temperature value to the shared id, title and status.
 */
package app.cards

import app.units.Temperature

data class ThermostatCard(
        override val id: String,
        val title: String?,
        override val status: StatusIndicator?,
        val temperature: Temperature?,
) : DeviceCard(id = id, title = title, status = status)
