/*
 * Agreement rates made of fees plus a list of date-timed rates.
 */
package agreement

data class DateSpecificTimeVariableRate(
    override val fees: List<ProductFee>,
    val rates: List<DateTimedRate>,
) : AgreementRates
