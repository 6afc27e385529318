/*
 * Serializable BrisaTecType subtype that pairs the overridden import flag with one ERCOT load zone
 * and is labelled by its fixed serial name when encoded.
 */
package agreement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobile.kraken.agreement.ErcotWholesaleProductType")
data class ErcotWholesaleProductType(
    override val isImport: Boolean,
    val loadZone: ErcotLoadZone
) : BrisaTecType()
