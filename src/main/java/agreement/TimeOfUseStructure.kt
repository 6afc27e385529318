package agreement

/**
 * Rates that repeat by day type: each DayType key holds that day's TimeOfUseRate slots.
 */
data class TimeOfUseStructure(
    override val fees: List<ProductFee>,
    val rates: Map<DayType, List<TimeOfUseRate>>,
) : AgreementRates
