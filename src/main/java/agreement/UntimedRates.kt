package agreement

/**
 * Named rates that apply without a time window, each shown by its name.
 */
data class UntimedRates(
    override val fees: List<ProductFee>,
    val rates: List<NamedRate>,
) : AgreementRates
