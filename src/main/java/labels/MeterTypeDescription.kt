package labels

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.R
import energy.MeterType

/**
 * What the reading of the meter's kind measures, shown after its name on the confirm screen.
 */
@Composable
fun meterTypeDescription(meterType: MeterType): String = stringResource(
    when (meterType) {
        MeterType.Electricity -> R.string.meter_type_description_electricity
        MeterType.ElectricityExport -> R.string.meter_type_description_electricity_export
        MeterType.Gas -> R.string.meter_type_description_gas
        MeterType.Water -> R.string.meter_type_description_water
    },
)
