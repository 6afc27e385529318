package heatpump.domain

import app.device.settings.OperationMode
import kotlinx.serialization.Serializable

@Serializable
sealed class OperationModeControlsState {
    abstract val operationMode: OperationMode
    abstract val targetTemperatureCelsius: Double

    /**
     * Exact comparison: only a target of exactly 0.0 counts, so any nonzero target keeps auto mode
     * on.
     */
    private val isAutoAtZero: Boolean
        get() = operationMode == OperationMode.AUTO && targetTemperatureCelsius == 0.0

    // Auto mode with a zero target temperature also counts as off.
    val isOff: Boolean
        get() = operationMode == OperationMode.OFF || isAutoAtZero
}
