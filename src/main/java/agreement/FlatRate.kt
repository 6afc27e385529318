/*
 * Agreement rates made of product fees and a single unit rate, which may be null.
 */
package agreement

data class FlatRate(
    override val fees: List<ProductFee>,
    val rate: UnitRate?
) : AgreementRates
