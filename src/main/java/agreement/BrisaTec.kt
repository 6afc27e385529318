/*
 * A serializable description of one agreement's product: names, taxes, utility resource, type,
 * optional validity window and termination penalty.
 */
package agreement

import kotlin.time.Instant
import kotlinx.serialization.Serializable
import utility.consumption.UtilityResource

/**
 * The validity window is half-open, from inclusive to exclusive, and either end may be null;
 * amperageCapacity may be omitted and then stays null.
 */
@Serializable
data class BrisaTec(
    val id: BrisaTecId,
    val productLabel: ProductType,
    val taxes: BrisaTecTaxes,
    val productShortName: String,
    val productFullName: String?,
    val utilityResource: UtilityResource,
    val type: BrisaTecType,
    val validFromInclusive: Instant?,
    val validToExclusive: Instant?,
    val terminationPenalty: ProductTerminationPenalty?,
    val amperageCapacity: Int? = null,
)
