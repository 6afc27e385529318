package meterreading.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import energy.MeterType

/**
 * The hint on reading the meter's kind, shown last in the entry screen's header.
 */
@Composable
fun meterTypeHint(meterType: MeterType): String = stringResource(
    when (meterType) {
        MeterType.Electricity -> R.string.meter_type_hint_electricity
        MeterType.ElectricityExport -> R.string.meter_type_hint_electricity_export
        MeterType.Gas -> R.string.meter_type_hint_gas
        MeterType.Water -> R.string.meter_type_hint_water
    },
)
