/*
 * Serializable tax label paired with whether rates already include tax.
 */
package agreement

import kotlinx.serialization.Serializable

@Serializable
data class BrisaTecTaxes(
    val label: TaxLabel,
    val ratesIncludeTax: Boolean,
)
