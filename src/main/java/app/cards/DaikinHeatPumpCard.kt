/*
 * Card for this heat-pump type that carries only an id, a title and a status.
 */
package app.cards

data class DaikinHeatPumpCard(
    override val id: String,
    val title: String?,
    override val status: StatusIndicator?,
) : DeviceCard(id, title, status)
