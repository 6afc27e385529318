/*
 * Groups meter reading settings: an optional how-to URL string, the MeterIdType to display, and
 * three boolean flags.
 */
package app.ui.config

import app.energy.meter.MeterIdType

data class MeterReadingUiConfiguration(
    val howToReadMeterUrlString: String?,
    val displayedMeterIdentifierType: MeterIdType,
    val showReadingIsNotOnSupplyError: Boolean,
    val showReadingDelayMessage: Boolean,
    val showDateSelector: Boolean
)
