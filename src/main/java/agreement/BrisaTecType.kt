package agreement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The type of an active product agreement.
 */
@Serializable
@SerialName("mobile.kraken.agreement.BrisaTecType")
sealed class BrisaTecType {

    /**
     * Whether this supply agreement is for importing energy.
     */
    abstract val isImport: Boolean
}
