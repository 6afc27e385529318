/*
 * A meter device record in which the meter point id and the model may be null.
 */
package usage

import app.energy.meter.MeterPointId

data class SmartMeterDevice(
    val id: String,
    val type: SmartMeterType,
    val smartMeterIdentifier: MeterPointId?,
    val model: String?
)
