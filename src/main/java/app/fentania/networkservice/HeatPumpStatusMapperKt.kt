/*
 * Converts the Daikin heat pump status from the GraphQL response into the app's status model,
 * filling gaps with defaults.
 */
package app.fentania.networkservice

import app.flex.graphql.GetDaikinHeatPumpStatusQuery
import heatpump.model.TemperatureControlStatus
import lorrivik.DaikinHeatPumpStatus

private val errorCodes = setOf("KT-CT-4330", "KT-CT-4331", "KT-CT-4346", "KT-CT-4301", "KT-CT-4329", "KT-CT-4346",
    "KT-CT-4336", "KT-CT-4301", "KT-CT-4337", "KT-CT-4316", "KT-CT-4317")
/**
 * A null status gives null, so callers see no status rather than a default one.
 */
fun GetDaikinHeatPumpStatusQuery.HeatPumpStatus?.toHeatPumpStatus() = this?.buildStatus()

/**
 * Missing flags read as false; for example, no climateControlStatus gives a disabled status with
 * null current and target temperatures. The hot water target is always null.
 */
private fun GetDaikinHeatPumpStatusQuery.HeatPumpStatus.buildStatus(): DaikinHeatPumpStatus {
    return DaikinHeatPumpStatus(
        isConnected = this.isConnected ?: false,
        climateControlStatus = TemperatureControlStatus(
            this.climateControlStatus?.climateControlEnabled ?: false,
            this.climateControlStatus?.currentClimateControlTemperature,
            this.climateControlStatus?.targetClimateControlTemperature,
        ),
        hotWaterControlStatus = TemperatureControlStatus(
            this.waterTemperatureStatus?.waterTemperatureEnabled ?: false,
            this.waterTemperatureStatus?.currentWaterTemperature,
            null
        ),
        )
}
