package metertype

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.R
import energy.MeterType

/**
 * The name of the meter's kind, e.g. for a header naming the meter being read.
 */
@Composable
fun meterTypeLabel(meterType: MeterType): String = stringResource(
    when (meterType) {
        MeterType.Electricity -> R.string.meter_type_label_electricity
        MeterType.ElectricityExport -> R.string.meter_type_label_electricity_export
        MeterType.Gas -> R.string.meter_type_label_gas
        MeterType.Water -> R.string.meter_type_label_water
    },
)
