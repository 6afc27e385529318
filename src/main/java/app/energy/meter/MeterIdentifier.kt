package app.energy.meter

/**
 * How a meter is shown to the user: its [value] and whether that is the meter's physical id or
 * its supply point id.
 */
data class MeterIdentifier(
    val value: String,
    val idType: MeterIdType,
)
