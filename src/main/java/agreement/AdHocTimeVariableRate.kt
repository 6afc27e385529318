/*
 * Pairs a list of fees with the rate currently in effect, as a FeeProvider.
 */
package agreement

data class AdHocTimeVariableRate(
    override val fees: List<ProductFee>,
    val currentRate: DateTimedRate,
) : FeeProvider
