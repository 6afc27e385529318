package meterreading.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import energy.MeterType

/**
 * The unit the meter's kind is read in, shown last in the confirm screen's heading.
 */
@Composable
fun meterTypeUnitLabel(meterType: MeterType): String = stringResource(
    when (meterType) {
        MeterType.Electricity -> R.string.meter_type_unit_label_electricity
        MeterType.ElectricityExport -> R.string.meter_type_unit_label_electricity_export
        MeterType.Gas -> R.string.meter_type_unit_label_gas
        MeterType.Water -> R.string.meter_type_unit_label_water
    },
)
