/*
 * A FeeProvider that pairs its fees with a list of SteppedRateStep entries.
 */
package agreement

data class SteppedRate(
    override val fees: List<ProductFee>,
    val rates: List<SteppedRateStep>,
) : FeeProvider
