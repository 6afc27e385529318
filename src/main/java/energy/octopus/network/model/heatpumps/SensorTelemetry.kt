package energy.octopus.network.model.heatpumps

// Sensor Telemetry Data
data class SensorTelemetry(
    val code: String?,
    val isOnline: Boolean,
    val temperatureInCelsius: Double?,
    val humidityPercentage: Int?,
    val voltage: Double?,
)
