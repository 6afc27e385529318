/*
 * A FeeProvider holding a fixed UnitRate and a label that names an unpriced component.
 */
package agreement

data class UnknownPriceVariableRate(
    override val fees: List<ProductFee>,
    val fixedRate: UnitRate,
    val unknownPriceComponentLabel: PriceComponentLabel,
) : FeeProvider
