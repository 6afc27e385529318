package meterreading.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.energy.meter.MeterIdType
import app.energy.meter.MeterIdentifier

/**
 * A supply id is shown bare; a physical id goes through the string template that takes the value.
 */
@Composable
internal fun meterIdentifierText(identifier: MeterIdentifier): String =
    when (identifier.idType) {
        MeterIdType.SupplyId -> identifier.value
        MeterIdType.PhysicalId -> stringResource(R.string.meter_reading_physical_id, identifier.value)
    }
