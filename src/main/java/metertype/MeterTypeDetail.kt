package metertype

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.R
import energy.MeterType

/**
 * What is read from the meter's kind, shown after its name.
 */
@Composable
fun meterTypeDetail(meterType: MeterType): String = stringResource(
    when (meterType) {
        MeterType.Electricity -> R.string.meter_type_detail_electricity
        MeterType.ElectricityExport -> R.string.meter_type_detail_electricity_export
        MeterType.Gas -> R.string.meter_type_detail_gas
        MeterType.Water -> R.string.meter_type_detail_water
    },
)
