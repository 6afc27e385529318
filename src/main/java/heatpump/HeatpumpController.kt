/*
 * A serializable heat pump controller exposed as a Device. Its fixed serial name must stay
 * unchanged so previously encoded data still decodes. Activity mirrors isLive, provisionedAt may
 * be null, and telemetry card data is optional and defaults to null.
 */
package heatpump

import app.devices2.Device
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The opt-in is required because kotlin.time.Instant is experimental.
 */
@OptIn(ExperimentalTime::class)
@Serializable
@SerialName("energy.octopus.heatpump.domain.model.OctopusHeatpumpController")
data class HeatpumpController(
    override val id: String,
    val isLive: Boolean = true,
    val accountNumber: String,
    val provisionedAt: Instant?,
    val modelName: String,
    val telemetryCardData: TelemetryCardData? = null,
) : Device {
    /** A live controller is an active device. */
    override val isActive: Boolean
        get() = isLive

    /**
     * Overrides the data class default so the printed class name matches the serial name, not
     * HeatpumpController.
     */
    override fun toString(): String =
        "OctopusHeatpumpController(id=$id, isLive=$isLive, accountNumber=$accountNumber, " +
            "provisionedAt=$provisionedAt, modelName=$modelName, telemetryCardData=$telemetryCardData)"
}
