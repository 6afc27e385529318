package energy.usage

import app.units.MeasureUnit2

/** One power reading of a device's usage card: its flow, the power, and the power unit. */
data class FlexDeviceUsageItem(
    val type: EnergyFlow,
    val powerValue: Double?,
    val unit: MeasureUnit2.PowerUnit,
)
