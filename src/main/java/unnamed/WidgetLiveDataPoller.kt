package unnamed

import kotlinx.serialization.Serializable

/** What the widget shows of one heat pump: its name and what it reported last. */
@Serializable
data class WidgetLiveData(
    val deviceId: String,
    val name: String?,
    val currentTemperatureCelsius: Double?,
    val targetTemperatureCelsius: Double?,
    val mode: String?,
    val activity: String?,
)

/** Asks the backend for the live data of the heat pumps at a property. */
class WidgetLiveDataPoller {
    /** One entry a heat pump at [locationId] that reports telemetry. */
    suspend fun poll(service: WidgetHeatPumpService, locationId: String): List<WidgetLiveData> =
        service.heatPumpsAt(locationId).mapNotNull { heatPump ->
            service.liveTelemetry(heatPump)?.let { telemetry ->
                WidgetLiveData(
                    deviceId = heatPump.id,
                    name = heatPump.name,
                    currentTemperatureCelsius = telemetry.currentTemperatures.firstOrNull()?.value,
                    targetTemperatureCelsius = telemetry.targetTemperature.value,
                    mode = telemetry.mode.value?.let { it::class.simpleName },
                    activity = telemetry.activity.value?.name,
                )
            }
        }
}
