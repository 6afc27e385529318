package heatpump.domain

import app.device.settings.OperationMode
import kotlin.enums.EnumEntries
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class ModeSelection(
    override val targetTemperatureCelsius: Double,
    val mode: OperationModeToggle,
    val endTimeForEmergencyOnMode: Instant?,
) : OperationModeControlsState() {
    // Declared outside the constructor so they are serialized but left out of equals, hashCode and toString.
    val normalOperationToggles: EnumEntries<OperationModeToggle> = OperationModeToggle.entries
    /**
     * Drops SCHEDULED, leaving OFF and ON in declaration order.
     */
    val emergencyOperationToggles: List<OperationModeToggle> =
        OperationModeToggle.entries.filter { it != OperationModeToggle.SCHEDULED }

    /**
     * Declaration order sets the order of both toggle lists, so reordering entries reorders them.
     */
    enum class OperationModeToggle {
        SCHEDULED, OFF, ON,
    }

    override val operationMode: OperationMode
        get() = mode.toOperationMode()
}
