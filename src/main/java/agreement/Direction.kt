package agreement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The plain agreement type: only the direction of supply, import or export.
 */
@Serializable
@SerialName("mobile.kraken.agreement.Direction")
data class Direction(
    override val isImport: Boolean,
) : BrisaTecType()
